/* Stand-in for the navigation engine's tracking of route requests (Omega events): no analytics host here, so they are only logged. */
package com.didi.navi.outer.navigation;

import android.util.Log;

public final class NavigationTrack {
    private NavigationTrack() {
    }

    public static final class RouteRequestEvent {
        private static final String TAG = "NavigationTrack";

        private RouteRequestEvent() {
        }

        public static void onRequestStart(String source) {
            Log.d(TAG, "route request start: " + source);
        }

        public static void onRequestSuccess(String errorCode, String source) {
            Log.d(TAG, "route request success: " + source + " code=" + errorCode);
        }

        public static void onRequestFail(String source) {
            Log.d(TAG, "route request fail: " + source);
        }
    }
}
