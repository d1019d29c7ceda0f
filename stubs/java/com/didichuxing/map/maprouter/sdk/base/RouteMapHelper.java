/* Stand-in for the map-router SDK's route detail page: no page opens here. */
package com.didichuxing.map.maprouter.sdk.base;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;

public final class RouteMapHelper {

    private RouteMapHelper() {
    }

    public static void show(FragmentActivity activity, LatLng destination, String name, Callback callback, int source) {
    }

    public interface Callback {
        void onDone();
    }
}
