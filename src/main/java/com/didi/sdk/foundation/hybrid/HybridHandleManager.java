/*
 * Builds plain maps for hybrid pages: getUserInfo returns the logged-in driver's uid, phone, car
 * level and registered city, and getSystemInfo returns the app version, the package name and the
 * device's OS version, model and brand. Each call builds a new HashMap.
 */
package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.os.Build;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 / 跨端页面向原生取的公共信息：当前司机和本机系统
 */
public final class HybridHandleManager {

    private HybridHandleManager() {
    }

    /** The logged-in driver, or null when nobody is logged in. */
    public static Map<String, Object> getUserInfo(Activity activity, JSONObject params) {
        DriverInfoService driver = DriverInfoService.getInstance();
        // Null, rather than an empty map, tells the caller that nobody is logged in.
        if (!driver.isLogin()) {
            return null;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("uid", driver.getUid());
        info.put("phone", driver.getPhone());
        info.put("car_level", driver.getCarLevel());
        info.put("city_id", driver.getRegisteredCity());
        return info;
    }

    public static Map<String, Object> getSystemInfo() {
        AppInfoService app = AppInfoService.getInstance();
        Map<String, Object> info = new HashMap<>();
        info.put("appversion", app.getAppVersion());
        info.put("package", app.getPackageName());
        // The OS key is a fixed string; only the version, model and brand come from Build.
        info.put("os", "android");
        info.put("osversion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        return info;
    }
}
