package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.apollo.sdk.Apollo;

/** The navigation app the driver chose in the settings: DiDi's own, Amap or Baidu. */
public final class ThirdPartyNavUtils {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private ThirdPartyNavUtils() {
    }

    /** DiDi's own navigation is used for the pickup: chosen, or forced by the remote config. */
    public static boolean isForceDidi(String navApp) {
        return "didi".equals(navApp) || Apollo.getToggle("map_nav_force_didi_by_pick").allow();
    }

    /** The chosen third-party app is not installed (or unknown). */
    public static boolean isNavAppMissing(String navApp) {
        return !isInstalled(packageOf(navApp));
    }

    public static void openNavApp(Context context, String navApp, double latitude, double longitude, boolean open,
            String orderId) {
        ThirdPartyNavLauncher.start(context, navApp, new LatLng(latitude, longitude), "", open, orderId);
    }

    private static String packageOf(String navApp) {
        if ("amap".equals(navApp)) {
            return AMAP_PACKAGE;
        }
        if ("baidu".equals(navApp)) {
            return BAIDU_PACKAGE;
        }
        return null;
    }

    private static boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        Context context = com.didi.ph.foundation.sdk.FoundationSdk.getApplication();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
