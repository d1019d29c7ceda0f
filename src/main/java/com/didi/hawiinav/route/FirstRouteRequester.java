/*
 * Issues the first route search of a navigation session and reports its progress to a
 * SearchRouteCallback and to NavigationTrack under the "selfdriving" tag. The constructor marks
 * the shared params as the first request with index 0. The RouteRequester base drives the
 * lifecycle hooks (onStart, onSend, onRetry, onStop), while this class supplies the retry policy:
 * a ten-retry cap, a delay schedule that grows with failures, and the error codes that stop
 * retrying.
 */
package com.didi.hawiinav.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.v2.request.params.RouteRequestDelegate;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavigationListeners;
import com.didi.navi.outer.navigation.NavigationRoute;
import com.didi.navi.outer.navigation.NavigationTrack;

import java.util.ArrayList;

public class FirstRouteRequester extends RouteRequester {
    private NavigationListeners.SearchRouteCallback navCallback;
    /**
     * Set in onSend and used only for the elapsed time logged in onStop. It stays -1 if onSend
     * never ran.
     */
    private long startTime = -1;

    public FirstRouteRequester(RouteRequestParams params,
                               RouteRequestDelegate delegate, NavigationListeners.SearchRouteCallback navCallback) {
        super(params, delegate);
        this.params.setFirstRoute(true);
        this.params.setRequestIndex(0);
        this.navCallback = navCallback;
    }

    @Override
    public int getMaxRetryCount() {
        return 10;
    }

    @Override
    protected long getRetryDelay(int failCount) {
        // The delay steps up with failCount: below 2 it is 5 s, 2 to 6 gives 10 s, 7 to 11 gives
        // 15 s, and so on up to 300 s from 27 on. For example, failCount 3 waits 10000 ms.
        if (failCount < 2) {
            return 5000;
        } else if (failCount < 7) {
            return 10000;
        } else if (failCount < 12) {
            return 15000;
        } else if (failCount < 17) {
            return 30000;
        } else if (failCount < 22) {
            return 60000;
        } else if (failCount < 27) {
            return 120000;
        } else {
            return 300000;
        }
    }

    @Override
    public void onStart() {
        HWLog.i("req", "FirstRouteRequester onStart");
        navCallback.onBeginToSearch();
        NavigationTrack.RouteRequestEvent.onRequestStart("selfdriving");
    }

    @Override
    public void onSend() {
        super.onSend();
        startTime = HWSystem.currentTime();
    }

    // NavRoute lists, as the reroute and parallel-road requesters get: RouteRequester has one onStop for all of them
    // (a second one taking a list of another route type would have the same erasure)
    @Override
    public void onStop(ArrayList<NavRoute> filled, String errorCode) {
        HWLog.i("req", "FirstRouteRequester onStop, errorCode = " + errorCode +"  cost time =" + (HWSystem.currentTime() - startTime));
        navCallback.onFinishToSearch(filled, errorCode);
        // The retry-exhausted callback fires only for a null result, not an empty list, and only
        // once retryCount has reached the cap.
        if (retryCount >= getMaxRetryCount() && filled == null) {
            navCallback.onRetryFail();
        }
        // Tracking counts success only when at least one route came back; a null or empty list is
        // logged as a failure.
        if (filled != null && filled.size() > 0) {
            NavigationTrack.RouteRequestEvent.onRequestSuccess(errorCode, "selfdriving");
        } else {
            NavigationTrack.RouteRequestEvent.onRequestFail("selfdriving");
        }
    }

    @Override
    public void onRetry(int retryCount) {
        HWLog.i("req", "FirstRouteRequester onRetry = " + retryCount);
        NavigationTrack.RouteRequestEvent.onRequestStart("selfdriving");
    }

    @Override
    public boolean isRetryable(int errorCode) {
        // The explicitly listed codes never retry and 40001 always does. Any other code from 20000
        // to 29999 is not retried, and everything else is: 25000 gives false, 30001 gives true.
        switch (errorCode) {
            case 30007:
            case 30009:
            case 30014:
            case 30030:
            case 30040:
            case 31005:
            case 30011:
            case 30012:
            case 40000:
                return false;

            case 40001:
                return true;

            default:
                break;
        }


        if (errorCode >= 20000 && errorCode < 30000) {
            return false;
        }
        return true;
    }
}
