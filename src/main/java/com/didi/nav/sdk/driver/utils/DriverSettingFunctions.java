package com.didi.nav.sdk.driver.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.map.setting.sdk.NavSettings;
import com.didi.map.setting.sdk.NavigationSettingManager;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.driver.DriverNavigationPresenter;

/** The driver's navigation settings as the order pages use them: the navigation chosen there, the settings page. */
public final class DriverSettingFunctions {


    private DriverSettingFunctions() {
    }

    /**
     * The driver asked for the navigation of the order: the app chosen in the settings (Amap, Baidu) opens; with
     * DiDi's own chosen, no other app does.
     */
    public static void openNavigation(Context context, String orderId, boolean open, boolean fromUser) {
        if (context == null || !open) {
            return;
        }
        String navApp = NavSettings.getInstance(context).getNavApp();
        if ("didi".equals(navApp)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidu".equals(navApp) ? "baidumap://map" : "amapuri://"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            NavLog.e("DriverSettingFunctions", "no navigation app " + navApp + " for order " + orderId);
        }
    }

    public static void handleNavSwitch(Context context, String orderId, boolean open, boolean fromUser) {
        openNavigation(context, orderId, open, fromUser);
    }

    /** Opens the navigation settings page (scene 1 from the guidance, 0 from the order page). */
    public static void showSettingPage(Context context, Object navigationManager, String travelId, String orderId,
            boolean fromNav) {
        NavigationSettingManager.getInstance(context).openSettingPage(context, fromNav ? 1 : 0);
    }

    /** The order page's navigation takes the driver's map settings (traffic). */
    public static void bindNavigation(Context context, DriverNavigationPresenter navigationPresenter, Object map,
            boolean fullNav) {
        NavPresenterHelper.applyFullNavSettings(context, navigationPresenter, fullNav, "");
    }

    public static void release(Context context) {
        NavPresenterHelper.release(context);
    }

    public static void unregister(Context context) {
    }
}
