/*
 * Static map and location helpers: distance between points, conversion between coordinate system
 * names and numeric codes, the connected Wi-Fi, a feature toggle, city comparison, click
 * throttling and screen measurements. The only shared state is lastClickTime, which
 * isClickIntervalPassed reads and writes.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didichuxing.apollo.sdk.FeatureToggles;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.WifiInfoProvider;
import com.peltelin.driver.util.SystemServices;
import com.sdk.poibase.model.city.RpcCity;

public class MapLocationUtil {
    private static final int CLICK_INTERVAL_MS = 1000;
    private static final int DEFAULT_SIZE = 30;
    private static final String DEFAULT_LEVEL_KEY = "default_level";
    private static final String EFFECTIVE_DISTANCE_KEY = "effective_distance";
    private static final int EFFECTIVE_TIME_LIMIT = 300000;
    private static final String EFFECTIVE_TIME_KEY = "effective_time";
    private static final String FIRSTPAGE_VIEW_LEVEL_KEY = "android_map_firstpage_viewlevel";
    private static final float FIRST_PAGE_ZOOM = 17.0f;
    /**
     * Epoch millis of the last isClickIntervalPassed call; starting at 0 lets the first call pass.
     */
    private static long lastClickTime;
    private static final String STARTPOINT_EFFECTIVE_DISTANCE_KEY = "android_startpoint_effective_distance";
    private static final String STARTPOINT_EFFECTIVE_TIME_LIMIT_KEY = "android_startpoint_effective_time_limit";

    /**
     * Both points must be non-null; Location.distanceBetween writes meters into the one-slot
     * array, widened here to double.
     */
    public static double distanceMeters(LatLng p1, LatLng p2) {
        float[] distance = new float[1];
        Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, distance);
        return (double) distance[0];
    }

    /**
     * Maps bd09 to 1, gcj02 to 2 and wgs84 to 3; null, empty or any other name gives 2, the gcj02
     * code.
     */
    public static int coordTypeCode(String coordType) {
        if (!TextUtils.isEmpty(coordType)) {
            int i;
            // The hash only narrows the case; each case confirms the string with equals before
            // choosing an index, and the second switch turns that index into the code.
            switch (coordType.hashCode()) {
                case 3017163:
                    if (coordType.equals("bd09")) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case 98175376:
                    if (coordType.equals("gcj02")) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case 113079775:
                    if (coordType.equals("wgs84")) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                case 2:
                    return 3;
            }
        }
        return 2;
    }

    public static String coordTypeForVendor(MapVendor vendor) {
        // The GOOGLE vendor gets wgs84; every other vendor gets gcj02.
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static String getConnectedWifi() {
        // Returns the description of the first entry marked connected, or an empty string when no
        // entry is.
        for (LocDataDef.LocWifiInfo info : WifiInfoProvider.getInstance().getWifiInfos()) {
            if (info != null && info.connect) {
                return describeWifi(info);
            }
        }
        return "";
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            ((InputMethodManager) SystemServices.getSystemService(context, "input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNewCityListEnabled() {
        return FeatureToggles.getToggle("map_new_city_list_page").isAllowed();
    }

    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        // Two nulls count as the same city, one null against a city does not; otherwise only
        // cityId is compared.
        if (city1 != null && city2 != null) {
            return city1.cityId == city2.cityId;
        }
        return city1 == null && city2 == null;
    }

    // True when at least one second passed since the previous call
    public static boolean isClickIntervalPassed() {
        // lastClickTime moves even when the check fails, so steady taps keep failing: calls at t,
        // t+800 and t+1600 ms after a long pause give true, false, false, since each gap is 800
        // ms.
        long currentTimeMillis = System.currentTimeMillis();
        boolean passed = currentTimeMillis - lastClickTime >= 1000L;
        lastClickTime = currentTimeMillis;
        return passed;
    }

    public static int getScreenHeight(Context context) {
        // Height in pixels of the default display.
        return ((WindowManager) SystemServices.getSystemService(context, "window")).getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager) SystemServices.getSystemService(context, "window")).getDefaultDisplay().getWidth();
    }

    /**
     * Both sides must be strictly larger: 1920 by 1080 qualifies, exactly 1000 pixels tall does
     * not; a null context gives false.
     */
    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager manager = (WindowManager) SystemServices.getSystemService(context, "window");
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels > 1000 && metrics.widthPixels > 750;
    }

    /**
     * Reverses coordTypeCode for codes 1 to 3.
     */
    public static String coordTypeName(int coordTypeCode) {
        switch (coordTypeCode) {
            case 1:
                return "bd09";
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
            default:
                return "gcg02";
        }
    }

    private static String describeWifi(LocDataDef.LocWifiInfo info) {
        return " ";
    }

    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        return false;
    }
}
