/*
 * Forwards map-level calls for compass, locator, camera, center, zoom, viewport and location to
 * the engine's MapRenderer. Most methods are one-line pass-throughs. The wrapper adds a few things
 * on the way: bitmaps from descriptors are turned into renderer textures using the host
 * projection, navigation modes are limited to 0, 1 and 2, and rectangles and zoom values are
 * converted. For route-camera updates, it builds the point list from a slice of the route path
 * plus the GPS fix. A single Compass is created on first request and then receives renderer state
 * changes through a listener set up in the constructor.
 */
package com.didi.hawaii.mapsdkv2.delegate;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.common.BoundsUtils;
import com.didi.hawaii.mapsdkv2.common.MapUtils;
import com.didi.hawaii.mapsdkv2.core.BitmapConverter;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapRenderer;
import com.didi.hawaii.mapsdkv2.core.Projection;
import com.didi.map.alpha.maps.internal.IMapDelegate;
import com.didi.map.alpha.maps.internal.IMapViewDelegate;
import com.didi.map.alpha.maps.internal.MapView;
import com.didi.map.outer.map.MapListener;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.CompassDescriptor;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.Compass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapDelegate extends BaseOverlay implements IMapDelegate, IMapViewDelegate {

    private final MapRenderer renderer;
    /**
     * Stays null until getCompass is first called, so renderer state changes that happen before
     * then are not delivered to any compass.
     */
    private Compass compass;

    public MapDelegate(MapContext mapContext, Map<String, Pair<?, Element>> elements) {
        super(mapContext, elements);
        renderer = mapContext.getEngine().getRenderer();
        if (renderer != null) {
            renderer.setStateListener(new MapRenderer.StateListener() {
                @Override
                public void onStateChanged(int state) {
                    // The listener reads the field each time it fires, so it reaches whatever
                    // compass getCompass has created by then.
                    if (compass != null) {
                        compass.setState(state);
                    }
                }
            });
        }
    }

    @Override
    public void setTrafficProgress(float trafficProgress) {

    }

    @Override
    public void setLocatorScale(float scale) {

    }

    @Override
    public void setCompassEnabled(boolean enable) {
        renderer.setCompassEnabled(enable);
    }

    @Override
    public boolean isCompassEnabled() {
        return renderer.isCompassEnabled();
    }

    @Override
    public void setLocatorVisible(boolean enable) {
        renderer.setLocatorVisible(enable);
    }

    @Override
    public boolean isLocatorVisible() {
        return renderer.isLocatorVisible();
    }

    @Override
    public Compass getCompass(MapView mapView) {
        // Built lazily and then reused, so later calls return the first compass even if a
        // different MapView is passed in.
        if (compass == null) {
            compass = new Compass(mapView);
        }
        return compass;
    }

    @Override
    public void setMapListener(MapListener listener) {

    }

    @Override
    public void release() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void setClickListener(com.didi.map.outer.map.OuterMap.ClickListener clickListener) {

    }

    @Override
    public LatLng getCenter() {
        return renderer.getCenter();
    }

    @Override
    public void setCenter(LatLng centerPt, float zoom) {
        renderer.setCenter(centerPt, zoom);
    }

    @Override
    public void setLocatorIcon(BitmapDescriptor texture) {
        // A null descriptor, or one that yields no bitmap, leaves the current locator texture
        // unchanged.
        if (texture == null) {
            return;
        }

        Bitmap bitmap = texture.getBitmap(mapContext.getHost().getContext());
        if (bitmap == null) {
            return;
        }
        renderer.setLocatorTexture(BitmapConverter.convert(mapContext.getHost().getProjection(), bitmap));
    }

    @Override
    public RectF getScreenRect(float padding) {
        return renderer.getScreenRect(padding);
    }
    @Override
    public void setCompassDescriptor(CompassDescriptor item) {
        // Only the background being null ends the method early here; each direction descriptor is
        // dereferenced directly.
        if(item.getCompassBack() == null) {
            return;
        }

        Bitmap mCompassBackBMP = item.getCompassBack().getBitmap(mapContext.getHost().getContext());
        Bitmap mCompassNBMP = item.getNorth().getBitmap(mapContext.getHost().getContext());
        Bitmap mCompassSBMP = item.getSouth().getBitmap(mapContext.getHost().getContext());
        Bitmap mCompassEBMP = item.getEast().getBitmap(mapContext.getHost().getContext());
        Bitmap mCompassWBMP = item.getWest().getBitmap(mapContext.getHost().getContext());


        // All five bitmaps must resolve. If any one is missing, no compass texture is changed at
        // all, so the renderer never gets a partial set.
        if (mCompassBackBMP == null || mCompassNBMP == null || mCompassSBMP == null || mCompassEBMP == null || mCompassWBMP == null) return;

        Projection projection = mapContext.getHost().getProjection();
        renderer.setCompassTextures(
                BitmapConverter.convert(projection, mCompassBackBMP),
                BitmapConverter.convert(projection, mCompassNBMP),
                BitmapConverter.convert(projection, mCompassSBMP),
                BitmapConverter.convert(projection, mCompassEBMP),
                BitmapConverter.convert(projection, mCompassWBMP));

    }

    @Override
    public float getZoomLevel() {
        return renderer.getZoomLevel();
    }

    @Override
    public void setNavigationMode(int status) {
        // Only modes 1 and 2 are passed through; anything else resets to 0
        switch (status) {
            case 1:
                renderer.setUpdatePattern(1);
                break;

            case 2:
                renderer.setUpdatePattern(2);
                break;

            default:
                renderer.setUpdatePattern(0);
                break;
        }
    }

    @Override
    public int getNavigationMode() {
        // Engine patterns other than 1 and 2 are reported as 0; for example, a pattern of 5
        // returns 0.
        int pattern = renderer.getUpdatePattern();
        switch (pattern) {
            case 1: {
                return 1;
            }

            case 2: {
                return 2;
            }

            default: return 0;
        }
    }

    @Override
    public Rect getBoundsRect() {
        LatLngBounds bounds = renderer.getBounds();
        if (bounds != null) {
            // Null when the renderer has no bounds; otherwise the geographic bounds are converted
            // to an integer Rect by BoundsUtils.
            return BoundsUtils.toRect(bounds);
        }
        return null;
    }

    @Override
    public Rect getViewportRect() {
        RectF rect = renderer.getViewport();
        if (rect != null) {
            // The int casts truncate toward zero, so a viewport edge of 10.7 becomes 10 and -0.5
            // becomes 0.
            return new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
        }
        return null;
    }

    @Override
    public void setTrackingEnabled(boolean enable) {
        renderer.setTrackingEnabled(enable);
    }

    @Override
    public boolean isLocationEnabled() {
        // Location state is not tracked here; both location queries always return false and
        // getLocation always returns null.
        return false;
    }

    @Override
    public boolean isLocationAvailable() {
        return false;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public boolean updateLocation(boolean isFollowMode, LatLng point, float accuracy, float speed, int mode, int turnType, boolean updateNaviCircle, long time, long offset) {
        return renderer.updateLocation(isFollowMode, point, accuracy, speed, mode, turnType, updateNaviCircle, time, offset);
    }

    @Override
    public void setRoundCenter(LatLng roundCenter) {
        renderer.setRoundCenter(roundCenter);
    }

    @Override
    public void setLocator(boolean isShow, LatLng gps, float dir) {
        renderer.setLocator(isShow, gps, dir);
    }

    @Override
    public void updateFollowCamera(boolean isFollowMode, LatLng point, float direction, float bearing, float zoom, float tilt) {
        // Tilt is passed before the scale, and the scale is computed from the zoom level by
        // MapUtils.zoomToScale, not passed as the raw zoom.
        renderer.updateFollowCamera(isFollowMode, point, direction,
                bearing, tilt,
                (float) MapUtils.zoomToScale(zoom));
    }

    @Override
    public void updateRouteCamera(boolean isDayMode, float zoom, float tilt, float startX, float startY, float margin,
            List<LatLng> mapPathPoints, int segmentNaviIndex, int index, LatLng gpsLoc) {
        List<LatLng> points = null;
        // Path points are used only in day mode, with a non-null path, and when index is past
        // segmentNaviIndex. The capacity leaves one extra slot for the GPS point.
        if (isDayMode && mapPathPoints != null && (index - segmentNaviIndex) > 0) {
            points = new ArrayList<>(1 + index - segmentNaviIndex);

            for (int i = segmentNaviIndex; i < index; i++) {
                // If any needed index is past the end of the path, the whole camera update is
                // abandoned. For example, with segmentNaviIndex 3, index 6 and a path of size 5,
                // the loop reaches i = 5 and returns.
                if (i > mapPathPoints.size() - 1) {
                    return;
                }
                // The range is half-open: segmentNaviIndex 3 and index 6 add points 3, 4 and 5,
                // and the GPS point makes four in all.
                points.add(mapPathPoints.get(i));
            }
        } else {
            points = new ArrayList<>(1);
        }

        if (gpsLoc != null) {
            // The GPS fix is copied into a new LatLng rather than adding the caller's object to
            // the list.
            points.add(new LatLng(gpsLoc.latitude, gpsLoc.longitude));
        }

        // With no path slice and no GPS fix there is nothing to fit, so the renderer is not
        // called.
        if (points.size() == 0) {
            return;
        }

        // The renderer takes startY before startX, the reverse of this method's parameter order.
        renderer.updateRouteCamera(isDayMode, points,
                (float) MapUtils.zoomToScale(zoom), tilt, startY,
                startX, margin);
    }
}
