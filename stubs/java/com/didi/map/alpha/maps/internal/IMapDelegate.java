/* Stand-in for the map SDK's map delegate contract (implemented by the renderer adapter): the calls it takes. */
package com.didi.map.alpha.maps.internal;

import android.location.Location;

import com.didi.map.outer.map.MapListener;
import com.didi.map.outer.map.OuterMap;
import com.didi.map.outer.model.LatLng;

import java.util.List;

/**
 * Declares map calls with no behavior of its own: compass and locator display, center and zoom,
 * navigation mode, location state and updates, follow and route cameras, listeners and release.
 */
public interface IMapDelegate {
    void setTrafficProgress(float trafficProgress);

    void setLocatorScale(float scale);

    void setCompassEnabled(boolean enable);

    boolean isCompassEnabled();

    void setLocatorVisible(boolean enable);

    boolean isLocatorVisible();

    void setMapListener(MapListener listener);

    void release();

    void refresh();

    void setClickListener(OuterMap.ClickListener clickListener);

    LatLng getCenter();

    void setCenter(LatLng centerPt, float zoom);

    float getZoomLevel();

    void setNavigationMode(int status);

    int getNavigationMode();

    void setTrackingEnabled(boolean enable);

    boolean isLocationEnabled();

    boolean isLocationAvailable();

    Location getLocation();

    boolean updateLocation(boolean isFollowMode, LatLng point, float accuracy, float speed, int mode, int turnType,
                           boolean updateNaviCircle, long time, long offset);

    void setRoundCenter(LatLng roundCenter);

    void setLocator(boolean isShow, LatLng gps, float dir);

    void updateFollowCamera(boolean isFollowMode, LatLng point, float direction, float bearing, float zoom, float tilt);

    void updateRouteCamera(boolean isDayMode, float zoom, float tilt, float startX, float startY, float margin,
                           List<LatLng> mapPathPoints, int segmentNaviIndex, int index, LatLng gpsLoc);
}
