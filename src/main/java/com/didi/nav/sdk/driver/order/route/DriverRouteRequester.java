/*
 * Turns a start point, an end point and avoid zones into one route by handing them to the
 * navigation adapter's route search in draw-line mode. It then reports either the first route
 * found or the search error through the caller's RouteResultCallback.
 */
package com.didi.nav.sdk.driver.order.route;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.route.RouteCallbacks;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.search.RouteSearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *   路线请求器
 *   路线规划相关的，把location转换为route,在此完成
 *   路线点处理、不在此完成
 */
public class DriverRouteRequester implements RouteContract.RouteRequester {

    private NavigationAdapter navigationAdapter;

    public DriverRouteRequester(NavigationAdapter navigationAdapter){
        this.navigationAdapter = navigationAdapter;
    }


    @Override
    public void requestRoute(LatLng startPoint, LatLng endPoint, List<DriverRouteParamReq.AvoidZone> avoidZones,
                              final RouteCallbacks.RouteResultCallback callback) {
        // The adapter calls back asynchronously through this RouteSearchCallback, and only
        // onResult reaches the caller.
        navigationAdapter.searchNavigationRoute(startPoint, endPoint, avoidZones,
                NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_LINE,
                new RouteSearchCallback() {
                    @Override
                    public void onResult(ArrayList<NavRoute> result, String error) {
                        // Only the first route is used, and a null list, an empty list or a null
                        // first entry all count as failure. For example, the result [null, r2]
                        // fails even though r2 exists.
                        if (result != null && result.size() > 0 && result.get(0) != null){
                            NavRoute route = result.get(0);
                            callback.onRouteReady(route);
                        }else{
                            // The adapter's error string is passed through unchanged.
                            callback.onRouteFailed(error);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
