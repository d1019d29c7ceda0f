/*
 * Contract for map UI settings. It covers toggles for gestures, the compass, the scale view, the
 * logo, zoom controls, the location button, indoor maps and Chinese labels, and the placement of
 * the logo, scale and compass. Most calls declare MapNotExistApiException;
 * setScaleViewLayoutParams and setLogoBottomMargin do not, so callers need no handler for those.
 */
package com.didi.common.map.internal;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图属性、参数、状态等设置接口类
 */
public interface UiSettingsDelegate {
    /**
     * Logo and scale styles take the same five ints in the same order: an id, two colour
     * resources, then left and right.
     */
    void setLogoStyle(int id, int colorResource, int outColorResource, int left, int right) throws MapNotExistApiException;

    void setScaleStyle(int id, int colorResource, int outColorResource, int left, int right) throws MapNotExistApiException;

    void setChineseLabelEnabled(boolean cn) throws MapNotExistApiException;

    void setIndoorEnabled(boolean enable) throws MapNotExistApiException;

    boolean isIndoorEnabled() throws MapNotExistApiException;

    boolean isChineseLabelEnabled() throws MapNotExistApiException;

    boolean isCompassEnabled() throws MapNotExistApiException;

    void setCompassEnabled(boolean flag) throws MapNotExistApiException;

    void setZoomGesturesEnabled(boolean flag) throws MapNotExistApiException;

    void setScaleViewLayoutParams(RelativeLayout.LayoutParams params);

    void setScaleViewVisible(boolean visible) throws MapNotExistApiException;

    /**
     * Reads back the visibility set by setScaleViewVisible.
     */
    boolean isScaleViewVisible() throws MapNotExistApiException;

    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setMyLocationButtonVisible(boolean show) throws MapNotExistApiException;

    void setZoomControlsVisible(boolean show) throws MapNotExistApiException;

    void setLogoVisible(boolean show) throws MapNotExistApiException;

    /**
     * Sets every gesture at once, alongside the separate setters for zoom, scroll, rotate and
     * tilt.
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setLogoBottomMargin(int margin);

    /**
     * The compass position is given as left and top ints.
     */
    void setCompassPosition(int left, int top) throws MapNotExistApiException;

    void setScaleViewGravity(int gravity) throws MapNotExistApiException;

    /**
     * 设置当前地图的语言环境，默认是显示中文
     *
     * @param language
     */
    void setLanguage(int language) throws MapNotExistApiException;

}
