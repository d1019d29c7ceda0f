/*
 * Turns the navigation engine's callbacks into page updates: results of route searches after
 * leaving the route, text-to-speech guidance, and the second full view of the map. Three instance
 * initializer blocks assign the search, speech and full-view listener fields inherited from
 * BasePresenter. These blocks run before the constructor body, but each callback reads adapter,
 * uiCallback and the other fields only when it is called, so it sees what the constructor and
 * setters stored. Search results feed tips and voice to the view and guide listener, record a
 * success or failure trace, and pass a new first route to onRouteChanged.
 */
package com.didi.nav.sdk.common.presenter;

import android.text.TextUtils;
import android.view.View;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.model.NavVoiceMessage;
import com.didi.nav.sdk.common.presenter.contract.INavPresenter;
import com.didi.nav.sdk.common.presenter.contract.INavView;
import com.didi.nav.sdk.common.utils.DisplayUtils;
import com.didi.nav.sdk.common.utils.FullViewHelper;
import com.didi.nav.sdk.common.utils.NavConfig;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavRouteState;
import com.didi.nav.sdk.common.utils.NavSessionRecorder;
import com.didi.nav.sdk.driver.utils.NavTrace;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavRouteSearch;
import com.didi.navi.outer.navigation.NavTtsInfo;
import com.didi.navi.outer.navigation.NavTtsListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;

import java.util.ArrayList;

public class NavPresenter extends BasePresenter implements INavPresenter {

    private static final String TAG = "DiDiNavigation ";
    /**
     * When true, onFullAgain passes 266 dp instead of 188 dp as the third margin.
     */
    private boolean isNightStyle;

    private boolean fullViewShown;

    /**
     * Despite its name, this holds the last isVoiceOpen() result read in textToSpeech; true means
     * guidance is voiced and traced.
     */
    private boolean isPaused;

    private INavPresenter.GuideListener guideListener;

    private INavView uiCallback;

    private INavPresenter.MapStateListener mapState;

    private INavPresenter.OffRouteListener offRouteListener;

    private INavPresenter.TtsCallback ttsCallback;

    private View.OnClickListener clickListener2;

    /**
     * Last argument of setFullViewMargin in onFullAgain, passed as it is with no dp conversion.
     */
    private int currentBottom;

    /**
     * Key sent with every NavTrace call here; it is empty until something assigns it.
     */
    private String routeKey = "";

    /**
     * Starts as LIGHT and becomes FULL_2D_SECOND when onFullAgain switches the adapter, so it
     * mirrors the mode last set here.
     */
    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;

    private NavRouteState navigationRoute;

    private NavSessionRecorder sessionRecorder;

    private NavigationTrafficResult trafficResult;

    private long lastFullViewTime = 0L;

    private boolean fullViewRequested = false;

    /**
     * Time of the last throttled off-route failure tip. Starting at zero lets the first failure
     * through, because the clock is far past 12 seconds.
     */
    private long lastOffRouteToastTime = 0L;

    /**
     * A separate throttle for timeout tips, so a failure tip never holds back a timeout tip, or
     * the reverse.
     */
    private long lastTimeOutTime = 0L;

    /**
     * Gates the tips for request timeouts and for passenger-synced routes; it starts enabled.
     */
    private boolean isPassengerSyncEnabled = true;

    protected NavigationAdapter adapter;

    /** Relays the engine's off-route searches, voice and full view of a session to the page. */
    public NavPresenter(NavigationAdapter adapter, INavView uiCallback) {
        this.adapter = adapter;
        this.uiCallback = uiCallback;
    }

    /** The page's listener of the voice messages (engine guidance while the voice is on, off-route tips). */
    public void setGuideListener(INavPresenter.GuideListener guideListener) {
        this.guideListener = guideListener;
    }

    /** The page's listener of the off-route searches: the new route of a good answer, or the failure. */
    public void setOffRouteListener(INavPresenter.OffRouteListener offRouteListener) {
        this.offRouteListener = offRouteListener;
    }


    {
    // The callbacks reach adapter, uiCallback and the listeners through the enclosing instance, so
    // values set after construction are used.
    searchListener
            = new NavRouteSearch.SearchListener() {
        @Override
        public void onOffRouteStart() {
        }

        @Override
        public void onBeginToSearch(int type) {

            NavLog.d(TAG,"onBeginToSearch " + type);
        }

        @Override
        public void onFinishToSearch(ArrayList<NavRoute> routes, String searchId, boolean isMainRoute) {

            NavLog.d(TAG,"onFinishToSearch "
                    + (routes == null ? "null" : String.valueOf(routes.size())) + ", " + searchId + ", " + isMainRoute);
            // Ids handled in the switch end the search with only a failure trace. Other ids, and a
            // null or empty id, fall through to the route handling below.
            boolean needResetOffRoute = false;
            // The emptiness check also keeps a null id out of the string switch, which would
            // throw.
            if (!TextUtils.isEmpty(searchId)) {
                switch (searchId) {
                    case "30000":
                        needResetOffRoute = true;
                        // The tip and the voice are only for the main route; other routes just
                        // reset.
                        if (isMainRoute) {
                            String showText = context.getResources().getString(R.string.nav_off_route_for30000);
                            if (uiCallback != null) {
                                uiCallback.showTips(showText);
                            }
                            if (guideListener != null) {
                                guideListener.onVoice(new NavVoiceMessage(showText));
                            }
                        }
                        break;
                    case "30012":
                        needResetOffRoute = true;
                        if (isMainRoute) {
                            String showText = context.getResources().getString(R.string.nav_off_route_close_failed);
                            if (uiCallback != null) {
                                uiCallback.showTips(showText);
                            }
                            if (guideListener != null) {
                                guideListener.onVoice(new NavVoiceMessage(showText));
                            }
                        }
                        break;
                    case "30009":
                    case "31005":
                        needResetOffRoute = true;
                        break;
                }
            }
            // clearOffRoute only records a failure trace. The return skips the route handling, so
            // offRouteListener is not told.
            if (needResetOffRoute) {
                INavView uiCallbackTmp = uiCallback;
                clearOffRoute();
                return;
            }

            // 31013 is dropped with no trace, tip or listener call, even when routes came back.
            if (!TextUtils.isEmpty(searchId) && searchId.equals("31013")) {
                NavLog.d(TAG,"off route code 31013 return");
                return;
            } else if (!TextUtils.isEmpty(searchId) && searchId.equals("31012")) {
                NavLog.d(TAG,"off route code 31012 toast");
                // 31012：提示已偏离规划路线
                ToastUtils.show(context, "您已偏离规划路线");
                NavTrace.trackOffRouteToast(routeKey, isNavigating(), getRouteId());
                // 这里不 return，继续走下面的逻辑。
            }

            // This is -1 unless one-way tips are on in NavConfig and the id is 31010 or 31011. A
            // real resource id then replaces the usual voice or failure text in both branches.
            int oneWayYawResId = getOneWayYawResId(searchId);

            // Only the first route counts; a list whose head is null is handled like an empty one.
            if (routes != null && routes.size() > 0 && routes.get(0) != null) {
                INavView uiCallbackTmp = uiCallback;
                // Syncs the full-view helper with the current camera before the route changes.
                if (fullViewListener != null && adapter != null && adapter.getMapView() != null)
                    fullViewListener.updateCamera(adapter.getMapView().getCameraPosition());

                NavRoute navRoute = routes.get(0);
                // The one-way tip takes priority over the route's own off-route tip, so at most
                // one of them is given.
                if (oneWayYawResId != -1 && uiCallback != null) {
                    uiCallback.showTips(context.getResources().getString(oneWayYawResId));
                } else {
                    if (navRoute.hasOffRouteTip() && guideListener != null) {
                        guideListener.onVoice(new NavVoiceMessage(navRoute.getOffRouteTip()));
                    }
                }
                // Order: record the success trace, notify the listener, then pass the route to
                // onRouteChanged tagged offroute.
                updateOffRouteState();
                if (offRouteListener != null) {
                    offRouteListener.onOffRouteSuccess(navRoute, searchId);
                }
                onRouteChanged(routes.get(0), "offroute");
            } else {
                if (oneWayYawResId != -1 && uiCallback != null) {
                    uiCallback.showTips(context.getResources().getString(oneWayYawResId));
                } else {
                    long currTime = System.currentTimeMillis();
                    // 12 秒内只提示一次
                    if (isMainRoute && currTime - lastOffRouteToastTime >= 12 * 1000) {
                        lastOffRouteToastTime = currTime;
                        if (guideListener != null) {
                            guideListener.onVoice(new NavVoiceMessage(context.getResources().getString(R.string.nav_off_route_failed)));
                        }
                        if (uiCallback != null) {
                            uiCallback.showTips(context.getResources().getString(R.string.nav_off_route_failed_later));
                        }
                    }
                }
                // The failure trace and onOffRouteFailed run whether or not a tip was shown.
                clearOffRoute();
                if (offRouteListener != null) {
                    offRouteListener.onOffRouteFailed(searchId);
                }
            }
        }

        @Override
        public void onFinishParallelRoute(ArrayList<NavRoute> routes, String searchId) {

            // Parallel results skip tips and traces and only hand over the first route. Null or
            // empty lists are ignored.
            if (routes != null && routes.size() > 0) {
                onRouteChanged(routes.get(0), "parallelroute");
            }
        }

        @Override
        public void onSearchFailed() {
            // A failed search is only traced; it shows no tip and calls no listener.
            clearOffRoute();
        }

        @Override
        public void onOffRouteRequestTimeOut() {
            INavView uiCallbackTmp = uiCallback;
            long currTime = System.currentTimeMillis();
            // Same 12-second rule as the failure tip, but with its own timestamp. The log line is
            // throttled too.
            if (currTime - lastTimeOutTime >= 12 * 1000) {
                lastTimeOutTime = currTime;
                if (isPassengerSyncEnabled && uiCallback != null) {
                    uiCallback.showTips(context.getResources().getString(R.string.nav_off_route_failed_net));
                }
                NavLog.d(TAG," onOffRouteRequestTimeOut");
            }
        }

        @Override
        public void onFinishPassengerSyncRoute(ArrayList<NavRoute> routes, String searchId) {
            NavLog.d(TAG," onFinishPassengerSyncRoud");
            // Shows the tip whatever the routes list holds; the routes are not applied here.
            if (isPassengerSyncEnabled && uiCallback != null) {
                uiCallback.showTips(context.getResources().getString(R.string.nav_off_route_by_passenger));
            }
        }

        @Override
        public void onOffRouteEnd() {
        }

        // Despite the name, this only records the failure trace, choosing the navigation or
        // preview variant by isNavigating.
        private void clearOffRoute() {
            if (isNavigating()) {
                NavTrace.trackNavOffRouteFailed(routeKey, context);
            } else {
                NavTrace.trackPreviewOffRouteFailed(routeKey);
            }
        }

        private void updateOffRouteState() {
            if (isNavigating()) {
                NavTrace.trackNavOffRouteSuccess(routeKey, getRouteId());
            } else {
                NavTrace.trackPreviewOffRouteSuccess(routeKey, getRouteId());
            }
        }

        // -1 is the no-tip value that onFinishToSearch checks for.
        private int getOneWayYawResId(String searchId) {
            if (NavConfig.isOneWayYawToastEnabled() && !TextUtils.isEmpty(searchId)
                    && (searchId.equalsIgnoreCase("31010")
                    || searchId.equalsIgnoreCase("31011"))) {
                return R.string.nav_roadyaw_toast_one_way_yaw;
            }
            return -1;
        }

    };
    }

    {
    ttsInfoListener = new NavTtsListener() {
        @Override
        public void textToSpeech(NavTtsInfo ttsInfo) {

            if (ttsInfo == null) {
                return;
            }
            // Voice state is read for each message, so turning voice off silences the very next
            // message.
            isPaused = isVoiceOpen();
            // ttsCallback gets every non-null message whatever the voice state. Tracing and
            // guideListener below need voice to be on.
            if (ttsCallback != null) {
                ttsCallback.onTtsInfo(ttsInfo);
            }
            if (!TextUtils.isEmpty(ttsInfo.traceInfo) && isPaused) {
                NavTrace.trackTtsText(ttsInfo.traceInfo);
            }

            NavLog.d(TAG,"textToSpeech" + " " + " ttsInfo.text:" + ttsInfo.text + "ttsInfo.type:" + ttsInfo.type + "isNavVoiceOpen:" + isPaused);
            if (isPaused && guideListener != null) {
                NavVoiceMessage voiceMessage = new NavVoiceMessage(ttsInfo.type, ttsInfo.text,
                        ttsInfo.priority, ttsInfo.traceInfo, ttsInfo.extra);
                guideListener.onVoice(voiceMessage);
            }

        }

        @Override
        public void initTts() {
            NavLog.d(TAG," initTts");
        }
    };
    }

    // 全览回调
    {
    fullViewListener = new FullViewHelper() {
        @Override
        public void onFullAgain() {
            if (adapter == null) {
                return;
            }
            // 73 dp is used for both of the first two margins; the third depends on isNightStyle.
            int leftPadding = DisplayUtils.dp2px(context, 73);
            int rightPadding = DisplayUtils.dp2px(context, 73);
            NavLog.d(TAG,String.format("onFullAgain currentBottom:%s", currentBottom));
            if (isNightStyle) {
                adapter.setFullViewMargin(rightPadding, leftPadding, DisplayUtils.dp2px(context, 266), currentBottom);
            } else {
                adapter.setFullViewMargin(rightPadding, leftPadding, DisplayUtils.dp2px(context, 188), currentBottom);
            }
            // The field and the adapter get the same mode, so viewMode matches what the map shows.
            fullViewShown = true;
            viewMode = NavigationAdapter.ViewMode.FULL_2D_SECOND;
            adapter.setViewMode(NavigationAdapter.ViewMode.FULL_2D_SECOND);
            if (uiCallback != null) {
                uiCallback.setFullViewMode(true, 2);
                uiCallback.onFullView();
            }
            NavTrace.trackFullView(routeKey, getRouteId());
            // Ends the same way as onRestore, which does no margin or mode change and only calls
            // onFullViewTimeout.
            onFullViewTimeout();

        }

        @Override
        public void onRestore() {
            onFullViewTimeout();
        }
    };
    }
}
