/* Stand-in for the navigation engine (hawaii navigation manager): guides nothing and sends no events. */
package com.didi.hawiinav.outer.navigation;

import android.content.Context;

import com.didi.map.navigator.RouteParams;
import com.didi.navi.outer.navigation.NavEventHandler;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavStateListener;
import com.didi.navi.outer.navigation.NavigationCallback;
import com.didi.navi.outer.navigation.NavigationRoute;

/**
 * Each method ignores its arguments and has an empty body, except buildRoute, which returns a new
 * NavRouteImpl for any params, getTime, which returns 0, and getInfo, which returns "".
 */
public class NavigationManager {
    public NavigationManager(Context context) {
    }

    public static NavRoute buildRoute(RouteParams params) {
        return new NavRouteImpl();
    }

    public void setListener(NavEventHandler listener) {
    }

    public void setNavigationCallback(NavigationCallback callback) {
    }

    public void setStateListener(NavStateListener listener) {
    }

    public void setRoute(NavRouteImpl route, boolean resetConfig) {
    }

    public void setRouteId(String id) {
    }

    public void sendData(byte[] data) {
    }

    public void stop() {
    }

    public void resume() {
    }

    public void suspend() {
    }

    public void pause() {
    }

    public void finish() {
    }

    public void restore() {
    }

    public void destroy() {
    }

    public long getTime() {
        return 0;
    }

    public String getInfo() {
        return "";
    }

    public void onStatusUpdate(String eventType, int errorCode, String msg) {
    }

    public void onLocationChanged(NavigationRoute route, int errorCode, String eventType) {
    }
}
