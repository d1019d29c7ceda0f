/*
 * Reroute requester for scene value 1 that reports its outcome through onRerouteFinished together
 * with the request state. On start it may arm a configurable reroute timeout and always arms a
 * fixed six-second off-route report; onStop cancels both before notifying the listener. The
 * timedOut flag is set when the timeout fires, and it makes the next onStop report a recovery and
 * clear the flag. Its retry rules match ParallelRouteRequester.
 */
package com.didi.hawiinav.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.EventReporter;
import com.didi.hawiinav.common.utils.NavConfig;
import com.didi.hawiinav.v2.request.params.RouteSearchOptions;
import com.didi.hawiinav.v2.request.params.RouteSearchParams;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.RouteCallbacks;

import java.util.ArrayList;

public class RerouteRequester extends RouteRequester {

    private RouteCallbacks.RouteRequestListener listener;

    public RerouteRequester(RouteSearchParams params, RouteSearchOptions options,
                            RouteCallbacks.RouteRequestListener listener) {
        super(params, options);
        requestInfo.setScene(1);
        this.listener = listener;
    }

    @Override
    void onStart() {
        HWLog.info("req", "RerouteRequester onStart");
        if (NavConfig.isRerouteTimeoutEnabled()) {
            // The config gives seconds, and multiplying by 1000 gives the delay in milliseconds,
            // so 8 seconds becomes 8000.
            handler.postDelayed(rerouteTimeout, 1000 *
                    NavConfig.getRerouteTimeoutSeconds());
        }
        listener.onSearchStarted(-1);
        // Fires only if onStop has not removed it within 6000 ms.
        handler.postDelayed(offRouteTimeout, 6000L);

    }

    @Override
    void onRetry(int retry) {
        HWLog.info("req", "RerouteRequester onRetry");
        if (NavConfig.isRerouteTimeoutEnabled()) {
            // Once the retry number reaches the configured count, the timeout runs at once instead
            // of waiting for its delay; with a count of 2, retry 2 posts it.
            if (retry >= NavConfig.getRerouteTimeoutRetryCount()) {
                handler.post(rerouteTimeout);
            }
        }
    }

    @Override
    void onStop(ArrayList<NavRoute> routes, String errorCode) {
        HWLog.info("req", "RerouteRequester onStop, errorCode = " + errorCode);
        handler.removeCallbacks(offRouteTimeout);
        handler.removeCallbacks(rerouteTimeout);
        listener.onRerouteFinished(routes, errorCode, getRequestState());
        // Integer.valueOf parses the code text, so errorCode must be numeric whenever routes is
        // non-empty.
        if (null != routes && routes.size() > 0 && 31005
                == Integer.valueOf(errorCode)) {
            EventReporter.reportFallbackRoute();
        }

        if (NavConfig.isRerouteTimeoutEnabled()) {
            // Reporting recovery clears the flag, so one timeout is counted as recovered at most
            // once.
            if (timedOut) {
                timedOut = false;
                EventReporter.reportRecoveredAfterTimeout();
            }
        }
    }

    @Override
    public boolean canRetry(int errno) {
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
                return (errno < 10000 || errno > 29999) && errno < 30000;

        }

    }

    private Runnable rerouteTimeout = new Runnable() {

        public void run() {
            timedOut = true;
            listener.onRerouteTimeout();
            EventReporter.reportRerouteTimeout();
        }
    };
    private boolean timedOut = false;

    private Runnable offRouteTimeout = new Runnable() {

        public void run() {
            EventReporter.reportEvent("hawaii_off_route");
        }
    };
}
