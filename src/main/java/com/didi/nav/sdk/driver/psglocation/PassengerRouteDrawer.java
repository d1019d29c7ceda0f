/*
 * Draws each passenger's walking route as a polyline ending at the pickup point, and keeps the
 * lines so they can be shown, hidden or removed together. Each drawRoutes call removes the
 * previous lines before adding new ones. onModeChanged switches their visibility when the page
 * enters or leaves full guidance, and destroy removes them for good.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.outer.model.Polyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didichuxing.map.maprouter.sdk.base.PassengerRoute;

import java.util.ArrayList;
import java.util.List;

/** Draws the passengers' walking routes to the pickup point; hidden during full guidance. */
public class PassengerRouteDrawer {

    private final Context context;
    private final List<Polyline> lines = new ArrayList<>();
    private PassengerLocationFetcher.PassengerRouteProvider provider;

    public PassengerRouteDrawer(Context context, PassengerLocationFetcher.PassengerRouteProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    public void drawRoutes(List<PassengerRoute> routes, int zIndex, LatLng pickupLatLng, DidiMap map, boolean navigating,
            String orderId) {
        // Clearing first makes each call a full redraw, and because it comes before the null-map
        // check, a null map still clears the old lines.
        removeLines();
        if (map == null) {
            return;
        }
        // Routes must not be null, or this loop throws. Null routes and routes without points are
        // skipped.
        for (PassengerRoute route : routes) {
            if (route == null || route.points == null || route.points.isEmpty()) {
                continue;
            }
            List<LatLng> points = new ArrayList<>(route.points);
            // The pickup point is appended as the last vertex. For example, three walking points
            // plus the pickup give a four-point line that ends at the pickup.
            if (pickupLatLng != null) {
                points.add(pickupLatLng);
            }
            Polyline line = map.addPolyline(new PolylineOptions().points(points));
            // Lines drawn during full guidance start hidden, matching onModeChanged(false).
            line.setVisible(!navigating);
            lines.add(line);
        }
    }

    public List<MapElement> getRouteElements() {
        // Returns a copy, so callers cannot alter the tracked lines.
        return new ArrayList<MapElement>(lines);
    }

    /** {@code isBack}: back on the order page from full guidance, where the routes show again. */
    public void onModeChanged(boolean isBack) {
        for (Polyline line : lines) {
            line.setVisible(isBack);
        }
    }

    public void destroy() {
        removeLines();
        provider = null;
    }

    /**
     * Removes every line from the map and forgets it, so later visibility changes touch no stale
     * lines.
     */
    private void removeLines() {
        for (Polyline line : lines) {
            line.remove();
        }
        lines.clear();
    }
}
