/* Stand-in for the map SDK's UI-settings delegate contract (implemented by the renderer adapter): the calls it takes. */
package com.didi.map.alpha.maps.internal;

/**
 * Declares UI setting calls, mostly setter and getter pairs for controls and gestures, plus logo
 * and scale placement by anchor, margins and rate.
 */
public interface IUiSettingDelegate {
    void setZoomControlsEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    void setTiltGesturesEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setAllGesturesEnabled(boolean enabled);

    boolean isZoomControlsEnabled();

    boolean isCompassEnabled();

    boolean isMyLocationButtonEnabled();

    boolean isScrollGesturesEnabled();

    boolean isZoomGesturesEnabled();

    boolean isTiltGesturesEnabled();

    boolean isRotateGesturesEnabled();

    void setLogoVisible(boolean visible);

    void setScaleAnchor(int anchor);

    void setScaleAnchorWithMargin(int anchor, int left, int top, int right, int bottom);

    void setLogoAnchor(int anchor);

    void setLogoAnchorWithMargin(int anchor, int left, int top, int right, int bottom);

    void setLogoLeftMargin(int logoLeftMargin);

    void setLogoBottomMargin(int logoBottomMargin);

    void setLogoMarginRate(int anchor, float rate);

    float getLogoMarginRate(int anchor);

    boolean isScaleVisable();

    void showScaleView(boolean isShow);

    void showScaleWithMaskLayer(boolean isShow);
}
