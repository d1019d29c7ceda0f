package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.os.Bundle;

import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.driver.order.base.MarkerDrawer;

/** The map tools of the wait page: its orange button locates the pickup point on the page's map. */
public final class WaitPageHelper {

    private static MarkerDrawer markerDrawer;
    private static Callback callback;

    private WaitPageHelper() {
    }

    public static void bindMapTools(Object pageManager, MarkerDrawer markerDrawer, Context context, Object map,
            Bundle pageParams, Object extra, String travelId, Callback callback) {
        WaitPageHelper.markerDrawer = markerDrawer;
        WaitPageHelper.callback = callback;
    }

    public static void handleOrangeButton(Context context, boolean fromUser, Bundle pageParams, boolean report) {
        Marker start = markerDrawer == null ? null : markerDrawer.getStartMarker();
        if (callback == null) {
            return;
        }
        if (start != null) {
            callback.onLocationSelected(start.getPosition());
        } else {
            callback.onDismiss();
        }
    }

    public interface Callback {
        void onLocationSelected(com.didi.map.outer.model.LatLng latLng);

        void onDismiss();
    }
}
