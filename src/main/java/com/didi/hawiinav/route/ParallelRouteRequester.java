/*
 * Route requester for scene value 6 that passes search start and finish to a RouteRequestListener
 * and decides which error numbers allow a retry. onStart, onRetry and onStop override hooks of
 * RouteRequester. Of these, only onStart and onStop reach the listener, while onRetry only logs.
 */
package com.didi.hawiinav.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.v2.request.params.RouteSearchOptions;
import com.didi.hawiinav.v2.request.params.RouteSearchParams;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.RouteCallbacks;

import java.util.ArrayList;

public class ParallelRouteRequester extends RouteRequester {

    private RouteCallbacks.RouteRequestListener listener;

    public ParallelRouteRequester(RouteSearchParams params, RouteSearchOptions options,
                                  RouteCallbacks.RouteRequestListener listener) {
        super(params, options);
        requestInfo.setScene(6);
        this.listener = listener;
    }

    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    void onStart() {
        HWLog.info("req", "ParallelRouteRequester onStart");
        // Reports 0 as the start argument, where RerouteRequester reports -1.
        listener.onSearchStarted(0);
    }

    @Override
    void onRetry(int retry) {
        HWLog.info("req", "ParallelRouteRequester onRetry");
    }

    @Override
    void onStop(ArrayList<NavRoute> routes, String reason) {
        HWLog.info("req", "ParallelRouteRequester onStop, errorCode = " + reason);
        listener.onSearchFinished(routes, reason);
    }

    @Override
    public boolean canRetry(int errno) {
        // The listed numbers always allow a retry; any other number falls to the default rule.
        switch (errno) {
            case 10000:
                return true;
            case 10001:
                return true;
            case 10003:
                return true;
            case 20001:
                return true;
            case 20002:
                return true;
            case 20004:
                return true;
            case 20005:
                return true;
            case 20009:
                return true;
            case 20010:
                return true;
            case 20022:
                return true;
            case 30000:
                return true;
            case 30008:
                return true;
            case 40001:
                return true;
            default:
                // No int is above 29999 and below 30000, so this reduces to errno < 10000: for
                // example, 42 retries, while 20003 and 31005 do not.
                return (errno < 10000 || errno > 29999) && errno < 30000;
        }
    }

}
