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

abstract public class RouteRequester {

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

    public RouteRequester(RequestConfig config, RequestParams params) {
        requestConfig = config;
        requestPrams = params;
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
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRequestStart();
            }
        });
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
        handler.removeCallbacksAndMessages(null);
    }

    abstract void onRoutesReceived(ArrayList<NavRoute> routes, String errorCode); //接收路线回调

    abstract void onRequestStart(); //本次请求开始

    abstract void onRetry(int retryCount);//本次请求重试

    abstract boolean isRetryableError(int errorCode);//返回true进行请求重试

    //是否已经重试
    public boolean hasRetried() {
        return retryCount > 0;
    }

    //发送请求数据
    private void sendRequest() {
        requestPrams.setLocationTime(Long.valueOf(MapCommonUtils.getTimeMillis()));
        requestPrams.setRequestId(MapCommonUtils.getDeviceId());
        Map<String, String> extraParams = new HashMap<>();
        if (hasRetried()) {
            extraParams.put("DidiMap-Retry", String.valueOf(1));
        }
        AsyncNetUtils.doPost(url, requestBuilder.build(), new AsyncNetUtils.Callback() {

            @Override
            public void onSuccess(byte[] data) {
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
                if (shouldRetry(result)) scheduleRetry();//重试
            }

            @Override
            public void onFailed(int statusCode, Exception ex) {//网络请求失败
                if (!checkActive()) return;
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
        ++retryCount;
        handler.postDelayed(new Runnable() {//延时执行
            @Override
            public void run() {
                onRetry(retryCount);
                sendRequest();
            }
        }, retryDelay(retryCount));
    }

    //判断是否需要重试
    private boolean shouldRetry(RouteParseResult result) {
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
        return 10;
    }

}
