/*
 * Starts an order page's route from the driver's last known fix and clears the route through the
 * page's navigation callback.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.order.presenter.OrderContract;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

/** Starts and clears the route of an order map page. */
public final class NavHelper {

    private static final String TAG = "NavHelper";

    private NavHelper() {
    }

    /** Where the page's route starts: the driver's last fix ({@code onLocated}), else {@code onFailed}. */
    public static void startRoute(Context appContext, OrderContract.MapView mapView, Context context, DidiMap map,
            OrderContract.NavCallback navCallback, Object extra, String travelId, Callback callback) {
        // Only the last known fix is read and no new fix is requested; when it is null the
        // callback gets onFailed.
        DIDILocation location = DIDILocationManager.getInstance(context).getLastKnownLocation();
        NavLog.i(TAG, "startRoute " + travelId + ", located:" + (location != null));
        // The fix is still read and logged without a callback; the method then ends with no
        // result.
        if (callback == null) {
            return;
        }
        if (location != null) {
            // Only latitude and longitude are carried over; a fix at 0,0 is not rejected here.
            callback.onLocated(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            callback.onFailed();
        }
    }

    public static void clearRoute(Context context, boolean navigating, OrderContract.NavCallback navCallback,
            boolean keepMarkers) {
        NavLog.i(TAG, "clearRoute navigating:" + navigating);
        // With a null navCallback, a clear only writes the log line.
        if (navCallback != null) {
            navCallback.onRouteCleared();
        }
    }

    public interface Callback {
        void onLocated(LatLng latLng);

        void onFailed();
    }
}
