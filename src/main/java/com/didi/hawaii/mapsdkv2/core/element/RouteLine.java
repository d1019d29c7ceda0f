/*
 * Adapts a Route to the calls the SDK's polyline API makes. Texture, colours, arrows and point
 * edits go through Route's own setters. Line cap, turn arrows, erasing and the route id are handed
 * to the renderer as tasks keyed by the route's nativeId. Guidance reports progress through
 * onIndexChanged, which only records the index for getVisibleIndex.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.ColorTexture;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.overlay.Route;
import com.didi.hawaii.mapsdkv2.view.RenderTask;
import com.didi.map.outer.model.LatLng;

/** A navigation route line as the SDK's polyline API drives it: a route with turn arrows, erasing and a route id. */
public class RouteLine extends Route {
    private int visibleIndex = -1;

    public RouteLine(MapContext mapContext, Route.Options options) {
        super(mapContext, options);
    }

    public void setColorTexture(ColorTexture texture) {
        setTexture(texture);
    }

    /** Colours first, then the point index each starts at. */
    @Override
    public void setColors(int[] colors, int[] colorIndexes) {
        // Hands the two arrays to Route's setColors in the opposite order, indexes first.
        super.setColors(colorIndexes, colors);
    }

    public void insertPoint(final int index, final int color, final LatLng point) {
        LatLng[] points = getPoints();
        // An index equal to the length appends at the end; any index outside 0..length leaves the
        // route unchanged.
        if (index < 0 || index > points.length) {
            return;
        }
        LatLng[] inserted = new LatLng[points.length + 1];
        System.arraycopy(points, 0, inserted, 0, index);
        inserted[index] = point;
        System.arraycopy(points, index, inserted, index + 1, points.length - index);
        // clone gives a separate array to shift, so the array that getColorIndexes returned is not
        // edited in place.
        int[] indexes = getColorIndexes().clone();
        for (int i = 0; i < indexes.length; i++) {
            // Each segment starting at or after the insert point moves up by one, e.g. {0,5,9}
            // with an insert at 5 become {0,6,10}; slot 0 is skipped, so the first segment keeps
            // its start even when index is 0.
            if (indexes[i] >= index && i > 0) {
                indexes[i]++;
            }
        }
        // Points, shifted indexes and the current colours are set together in one call.
        setPoints(inserted, indexes, getColors());
    }

    public void setArrow(boolean arrow) {
        setArrowed(arrow);
    }

    public void setLineCap(final boolean round) {
        // The renderer call is wrapped in a task passed to post and reads nativeId when the task
        // runs; the setters below work the same way.
        post(new RenderTask() {
            @Override
            public void run() {
                renderer.setLineCap(nativeId, round);
            }
        });
    }

    public void addTurnArrow(final int direction, final int start, final int end) {
        post(new RenderTask() {
            @Override
            public void run() {
                renderer.addTurnArrow(nativeId, direction, start, end);
            }
        });
    }

    public void cleanTurnArrow() {
        post(new RenderTask() {
            @Override
            public void run() {
                renderer.cleanTurnArrow(nativeId);
            }
        });
    }

    public void removeRouteNames() {
        clearRouteNames();
    }

    public void setErase(final boolean erase) {
        post(new RenderTask() {
            @Override
            public void run() {
                renderer.setErase(nativeId, erase);
            }
        });
    }

    public void setRouteId(final long routeId) {
        post(new RenderTask() {
            @Override
            public void run() {
                renderer.setRouteId(nativeId, routeId);
            }
        });
    }

    /** The first route point still shown (the car has passed the ones before); -1 before guidance reports one. */
    public int getVisibleIndex() {
        return visibleIndex;
    }

    @Override
    public void onIndexChanged(int index) {
        // Only records the index; nothing is redrawn here.
        visibleIndex = index;
    }
}
