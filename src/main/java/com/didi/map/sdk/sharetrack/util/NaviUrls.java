package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

import com.didichuxing.security.safecollector.DeviceInfo;

public class NaviUrls {
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String SDU_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String SDU_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String SDU_PASSENGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String SDU_TW_PACKAGE = "com.sdu.didi.gsui.tw";

    public static String getOrderRouteUrl(Context context) {
        return getBaseUrl(context) + getOrderRoutePath(context);
    }

    public static String getTrafficUrl(Context context) {
        return getBaseUrl(context) + "/navi/v1/traffic/";
    }

    public static String getDidiRouteUrl(Context context) {
        return getBaseUrl(context) + "/navi/v1/driver/didiroute/";
    }

    /**
     * Concatenates getBaseUrl and getRoutePlanPath, so the package name is read twice for one URL.
     */
    public static String getRoutePlanUrl(Context context) {
        return getBaseUrl(context) + getRoutePlanPath(context);
    }

    public static String getRoutePlanPath(Context context) {
        String prodId = "";
        if (!(context == null || context.getApplicationContext() == null)) {
            prodId = DeviceInfo.getPackageName(context);
        }
        // Only this package gets the alternate path; every other value, including the empty
        // fallback, gets the default.
        if (prodId.equals(APP99_DRIVER_PACKAGE)) {
            return "/navi/v1/routeplan/sctx2/";
        }
        return "/navi/v1/routeplan/";
    }

    /**
     * Returns the same driver order-route path for every package name.
     */
    public static String getOrderRoutePath(Context context) {
        String prodId = "";
        if (!(context == null || context.getApplicationContext() == null)) {
            prodId = DeviceInfo.getPackageName(context);
        }
        boolean isApp99Driver = prodId.equals(APP99_DRIVER_PACKAGE);
        return "/navi/v1/driver/orderroute/";
    }

    public static String getBaseUrl(Context context) {
        String prodId = "";
        if (!(context == null || context.getApplicationContext() == null)) {
            prodId = DeviceInfo.getPackageName(context);
        }
        if (prodId.equals(HUAXIAOZHU_DRIVER_PACKAGE) || prodId.equals(DEMO_PACKAGE)) {
            return "https://service.example";
        }
        if (prodId.equals(SDU_TW_PACKAGE) || prodId.equals(DEMO_TW_PACKAGE)) {
            return "https://staging-service.example";
        }
        if (!prodId.equals(SDU_HK_PACKAGE) && !prodId.equals(DEMO_HK_PACKAGE)) {
            if (prodId.equals(SDU_PASSENGER_PACKAGE)) {
                return "https://service.example";
            }
        }
        return "https://service.example";
    }
}
