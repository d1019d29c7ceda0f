/*
 * Adds a locate button and a report button to an order page's map, and keeps the page's travel id
 * in a static field that the report path reads and release clears. Locate hands the car position
 * from the navigation presenter to the callback. Report stores the current route id in the session
 * and opens the report for that travel.
 */
package com.didi.nav.sdk.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.map.NavMarkerManager;
import com.didi.nav.sdk.common.utils.NavSession;
import com.didi.nav.sdk.driver.DriverNavigationPresenter;
import com.didi.nav.sdk.driver.report.ReportManager;

/** The map buttons of an order page: locate (back to the car) and the road-event report of the page's trip. */
public final class MapButtonHelper {

    /** The travel of the order page the buttons are on. */
    private static String travelId = "";

    private MapButtonHelper() {
    }

    public static void init(MapView mapView, NavMarkerManager markerManager, final Context context, DidiMap map,
            String tag, final DriverNavigationPresenter navigationPresenter, String travelId,
            final AnimationCallback callback) {
        // One static field for the whole process, so a later init replaces the earlier page's
        // travel.
        MapButtonHelper.travelId = travelId;
        Button locate = new Button(context);
        locate.setText(R.string.nav_map_button_locate);
        // With no car position the callback gets onAnimationCancel instead, so callers must handle
        // both outcomes.
        locate.setOnClickListener(v -> {
            LatLng car = navigationPresenter.getCarPosition();
            if (car != null) {
                callback.onAnimationEnd(car);
            } else {
                callback.onAnimationCancel();
            }
        });
        Button report = new Button(context);
        report.setText(R.string.nav_map_button_report);
        // The route id is read at click time, not at init, so it follows a route that changed
        // after the buttons were made.
        report.setOnClickListener(v -> onReportClick(context, false, navigationPresenter.getCurrentRouteId(),
                navigationPresenter.getNavigationManager()));
        mapView.addView(locate);
        mapView.addView(report);
    }

    /** Opens the road-event report of the route being driven, for the page's trip. */
    public static void onReportClick(Context context, boolean night, String routeId, Object navigationManager) {
        NavSession.setRouteId(routeId);
        // The report gets an Activity only when the context is one; otherwise null is passed.
        ReportManager.getInstance().report(context instanceof Activity ? (Activity) context : null, travelId, night, null,
                false);
    }

    public static void release(Context context) {
        // Reset to empty, so a report after release carries no stale travel.
        travelId = "";
        ReportManager.getInstance().release();
    }

    public interface AnimationCallback {
        void onAnimationEnd(LatLng point);

        void onAnimationCancel();
    }
}
