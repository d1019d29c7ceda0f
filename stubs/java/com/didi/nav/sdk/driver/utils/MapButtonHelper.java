/* Stand-in for the driver app's map-buttons module of the order page (locate, road-event report); no buttons here. */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;

public final class MapButtonHelper {

    private MapButtonHelper() {
    }

    public static void init(MapView mapView, Object markerManager, Context context, DidiMap map, String tag,
            Object navigationPresenter, String travelId, AnimationCallback callback) {
    }

    public static void onReportClick(Context context, boolean night, String routeId, Object navigationManager) {
    }

    public static void release(Context context) {
    }

    public interface AnimationCallback {
        void onAnimationEnd(LatLng point);

        void onAnimationCancel();
    }
}
