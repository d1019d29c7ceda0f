package com.didi.hawiinav.route;

import android.os.Handler;
import android.os.Looper;

import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.CommonUtils;
import com.didi.hawiinav.common.utils.HawaiiStats;
import com.didi.hawiinav.model.route.RouteSummary;
import com.didi.hawiinav.outer.json.NavigationPlanner;
import com.didi.hawiinav.outer.navigation.NavRouteAdapter;
import com.didi.hawiinav.outer.navigation.NavSession;
import com.didi.hawiinav.v2.request.params.RequestConfig;
import com.didi.hawiinav.v2.request.params.RequestParams;
import com.didi.hawiinav.v2.request.params.RouteRequestDelegate;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.hawiinav.v2.request.params.RouteSearchOptions;
import com.didi.hawiinav.v2.request.params.RouteSearchParams;
import com.didi.map.MapApolloHawaii;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.common.utils.MapCommonUtils;
import com.didi.map.constant.MapConstants;
import com.didi.navi.outer.navigation.NavLocation;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavSdk;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A route request to the route service, retried while it fails. Two generations of callers use it: the hooks
 * onRequestStart / onRoutesReceived / isRetryableError (with a RequestConfig and RequestParams), and the ones the
 * first-route, reroute and parallel-road requesters implement (onStart / onSend / onStop / onRetry, isRetryable or
 * canRetry, getMaxRetryCount / getRetryDelay). The first generation's hooks hand over to the second's.
 */
abstract public class RouteRequester {

    /** Not started yet. */
    public static final int STATE_IDLE = 0;
    /** A request is on its way. */
    public static final int STATE_REQUESTING = 1;
    /** A request failed and the next try is waiting. */
    public static final int STATE_RETRYING = 2;
    /** The last attempt brought routes. */
    public static final int STATE_SUCCEEDED = 3;
    /** The last attempt brought no route. */
    public static final int STATE_FAILED = 4;
    /** Stopped by its owner. */
    public static final int STATE_STOPPED = 5;

    //重试次数
    protected int retryCount = 0;

    //请求是否已被关闭
    private boolean stopped = false;

    //Handler
    protected Handler handler = new Handler(Looper.getMainLooper());

    //请求配置
    protected RequestConfig requestConfig;

    //请求参数
    protected RequestParams requestPrams;

    private String url;//请求地址

    private RequestBuilder requestBuilder;//请求数据构造器（用于构造POST请求的数据）

    //请求参数（与 requestPrams 是同一个对象）
    protected RouteRequestParams params;

    //请求的场景（首次路线、偏航重算、主辅路切换）
    protected RequestInfo requestInfo = new RequestInfo();

    /**
     * Only set on the main thread or from network callbacks; read through getRequestState, which
     * reports STATE_STOPPED once stopped.
     */
    private volatile int requestState = STATE_IDLE;

    /** A first-route request: the delegate gives the request config. */
    public RouteRequester(RouteRequestParams params, RouteRequestDelegate delegate) {
        this(delegate.getRequestConfig(), RequestParams.of(params));
    }

    /** A reroute or parallel-road search with its options. */
    public RouteRequester(RouteSearchParams params, RouteSearchOptions options) {
        this(options == null ? new RequestConfig() : options.toRequestConfig(), RequestParams.of(params));
    }

    /**
     * params and requestPrams are the same object, so the fields filled in here reach every
     * request body.
     */
    public RouteRequester(RequestConfig config, RequestParams params) {
        requestConfig = config;
        requestPrams = params;
        this.params = params;
        // 按地图类型选择请求地址
        switch (requestConfig.getMapType()){
            case 9:
                url = MapConstants.MAP_URL_C;
                break;
            case 10:
                url = MapConstants.MAP_URL_B;
                break;
            case 5:
            default:
                url = MapConstants.MAP_URL_DEFAULT;
        }
        NavSdk.init();
        params.setSessionId(NavSession.getSessionId());
        params.setRequestTime(HWSystem.currentTime());
        // Whole seconds from the millisecond timestamp, e.g. 12,345 ms gives 12.
        params.setTimestampSec((int)(params.getTimestampMs() / 1000L));
        params.setClientType("6");
        params.setDdfp(MapUtil.getDDFP());
        params.setNavVersion(NavSession.getNavVersion());
        params.setDayMode(CommonUtils.isDayMode() ? 1 : 0);
        params.setNorthMode(CommonUtils.isNorthMode() ? 1 : 0);
        params.setTrafficFlag(CommonUtils.getTrafficFlag());
        params.setFbRoadName(MapApolloHawaii.isOpenFbRoadName() ? 1 : 0);
        params.setRoadNameFlag(CommonUtils.isRoadNameEnabled() ? 1 : 0);
        params.setNodeFlag(CommonUtils.isNodeEnabled() ? 1 : 0);
        params.setSourceType(4);
        params.setNgVersion(NavigationPlanner.NG_VERSION);
        params.setRouteType(1);
        params.setNavTag(CommonUtils.NAV_TAG);
        // Up to the 20 most recent locations go into the request, in the order given.
        List<DIDILocation> myDidiLocations = DIDILocationManager.getInstance().getRecentLocations(20);
        List<NavLocation> locations = new ArrayList<>();
        for (DIDILocation mDIDILocation : myDidiLocations) {
            NavLocation navLocation = LocationConverter.convert(mDIDILocation);
            locations.add(navLocation);
        }
        params.setLocations(locations);
    }

    //开始请求
    public void start() {
        // Set before anything is posted, so the state reads REQUESTING at once.
        requestState = STATE_REQUESTING;
        // All hooks run on the main looper. Both runnables share the handler queue, so onStart
        // always runs before the first send.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRequestStart();
            }
        });
        // Built once; every retry builds its body from this same builder.
        requestBuilder = new RequestBuilder(requestConfig, requestPrams);
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendRequest();
            }
        });
    }

    //关闭
    public void stop() {
        if (!stopped) stopped = true;
        // Drops queued start, send and retry runnables. A network answer already on its way still
        // ends up in onStop, with error code 90000.
        handler.removeCallbacksAndMessages(null);
    }

    //接收路线回调
    void onRoutesReceived(ArrayList<NavRoute> routes, String errorCode) {
        // While a retry is pending the state stays RETRYING, so a failed attempt does not read as
        // FAILED. onStop is still called for every attempt, retried ones included.
        if (isActive() && requestState != STATE_RETRYING) {
            requestState = routes != null && !routes.isEmpty() ? STATE_SUCCEEDED : STATE_FAILED;
        }
        onStop(routes, errorCode);
    }

    //本次请求开始
    void onRequestStart() {
        onStart();
    }

    abstract void onRetry(int retryCount);//本次请求重试

    //返回true进行请求重试
    boolean isRetryableError(int errorCode) {
        return isRetryable(errorCode);
    }

    /** The request starts (before its first send). */
    abstract void onStart();

    /** An attempt ended: its routes (null when none came) and its error code ("0" when fine). */
    abstract void onStop(ArrayList<NavRoute> routes, String errorCode);

    /** Each attempt is about to be sent: the request's scene and type go into it. */
    public void onSend() {
        requestPrams.setScene(requestInfo.getScene());
        requestPrams.setRequestType(getRequestType());
        // Counts every send, retries included.
        RequestCounter.count++;
    }

    /** Whether an answer with this error code (and no route) is tried again; by default as {@link #canRetry}. */
    public boolean isRetryable(int errorCode) {
        // By default no error code is retried, so only network failures (onFailed) lead to
        // retries.
        return canRetry(errorCode);
    }

    /** Whether an answer with this error code (and no route) is tried again; by default never. */
    public boolean canRetry(int errorCode) {
        return false;
    }

    /** 0: a new plan; 1: a re-plan from the route being driven (the default unless it is the first route). */
    public int getRequestType() {
        return params.isFirstRoute() ? 0 : 1;
    }

    /** Where the request is: one of the STATE_ values. */
    public int getRequestState() {
        return isActive() ? requestState : STATE_STOPPED;
    }

    /** How many times a request is tried again. */
    public int getMaxRetryCount() {
        // With the default of 10, a request is sent at most 11 times.
        return 10;
    }

    /** The wait before the {@code failCount}th retry, ms. */
    protected long getRetryDelay(int failCount) {
        return retryDelay(failCount);
    }

    //是否已经重试
    public boolean hasRetried() {
        return retryCount > 0;
    }

    //发送请求数据
    private void sendRequest() {
        // Location time and request id are refreshed for every attempt.
        requestPrams.setLocationTime(Long.valueOf(MapCommonUtils.getTimeMillis()));
        requestPrams.setRequestId(MapCommonUtils.getDeviceId());
        // Runs before the body is built, so the scene and request type are set first.
        onSend();
        Map<String, String> extraParams = new HashMap<>();
        if (hasRetried()) {
            // Only retried attempts carry this header.
            extraParams.put("DidiMap-Retry", String.valueOf(1));
        }
        AsyncNetUtils.doPost(url, requestBuilder.build(), new AsyncNetUtils.Callback() {

            @Override
            public void onSuccess(byte[] data) {
                // After stop the answer is dropped and the owner gets error code 90000 instead.
                if (!checkActive()) return;
                //解析返回的数据为路线列表
                final RouteParser parser = new RouteParser(requestPrams);
                parser.prepare(data, requestPrams.getRequestId()); // 准备数据
                final RouteParseResult result = parser.parse(data);
                final ArrayList<NavRoute> navRoutes = new ArrayList<>();
                for (RouteSummary route : result.routes) {
                    navRoutes.add(new NavRouteAdapter(route));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onRoutesReceived(navRoutes, String.valueOf(result.errorCode));
                        // Only error code 40000 reports the recorded network requests.
                        if (result.errorCode == 40000) {
                        HawaiiStats.report(requestPrams.getRequestId(),
                                new GsonBuilder().disableHtmlEscaping().create().toJson(AsyncNetUtils.netRequestMap));
                        }
                        if (result.routes != null && result.routes.size() > 0) {
                            for (RouteSummary route : result.routes) {
                                HawaiiStats.record(route.travelTime * 60, route.routeIndex, "hawaii_sdk_first_etaeda_error");
                            }
                        }
                    }
                });
                // scheduleRetry sets RETRYING right after the result is posted, so that result
                // does not mark the request as failed.
                if (shouldRetry(result)) scheduleRetry();//重试
            }

            @Override
            public void onFailed(int statusCode, Exception ex) {//网络请求失败
                if (!checkActive()) return;
                // A network failure is retried whatever its status code; when no retry is allowed
                // the owner gets error code 90001 with no routes.
                if (canRetryOnFail()) scheduleRetry();//重试
                else { //不重试，回调
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onRoutesReceived(null, String.valueOf(90001));
                        }
                    });
                }
            }
        }, extraParams);
    }

    //延时执行重试操作
    private void scheduleRetry() {
        // Counted before the delay is looked up, so the first retry waits retryDelay(1), not
        // retryDelay(0).
        ++retryCount;
        requestState = STATE_RETRYING;
        handler.postDelayed(new Runnable() {//延时执行
            @Override
            public void run() {
                requestState = STATE_REQUESTING;
                onRetry(retryCount);
                sendRequest();
            }
        }, getRetryDelay(retryCount));
    }

    //判断是否需要重试
    private boolean shouldRetry(RouteParseResult result) {
        // Retries only an answer with no route, a retryable code, while active, under the retry
        // limit and not blocked.
        return isRetryableError(result.errorCode)
                && isActive()
                && result.routes.isEmpty()
                && retryCount < getMaxRetries() &&
                !CommonUtils.isRetryBlocked();
    }

    //判断请求失败时是否进行重试
    private boolean canRetryOnFail() {
        return isActive() &&
                retryCount < getMaxRetries() &&
                !CommonUtils.isRetryBlocked();
    }

    private boolean isActive() {
        return !stopped;
    }

    //已关闭时回调错误码并返回false
    private boolean checkActive() {
        if (!isActive()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onRoutesReceived(null, String.valueOf(90000));
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Wait in ms by retry number: 1 to 3 wait 2 s, 4 to 5 wait 5 s, 6 to 10 wait 10 s, 11 to 15
     * wait 20 s, 16 to 20 wait 30 s, 21 to 25 wait 60 s, later ones 120 s. With the default 10
     * retries the waits add up to 3×2 + 2×5 + 5×10 = 66 s.
     */
    protected long retryDelay(int retry) {
        if (retry == 0) return 0L;
        if (retry < 4) return 1000L * 2;
        if (retry < 6) return 1000L * 5;
        if (retry < 11) return 1000L * 10;
        if(retry < 16) return 1000L * 20;
        if(retry < 21) return 1000L * 30;
        if(retry < 26) return 1000L * 60;
        return 1000L * 120;
    }

    public int getMaxRetries() {
        return getMaxRetryCount();
    }

}
