/*
 * Callback that receives a route result with a success flag.
 */
package com.didi.map.sdk.sharetrack.listener;

import com.didi.common.navigation.data.NaviRoute;

public interface RouteResultListener {
    void onResult(boolean success, NaviRoute route);
}
