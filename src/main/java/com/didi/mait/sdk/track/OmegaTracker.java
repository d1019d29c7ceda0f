/*
 * Turns SDK lifecycle moments (init, local install, remote install, load and relaunch) into named
 * events, each carrying a key-value map, with every event name sharing the tech_mait_sdk prefix.
 * Each track method builds a fresh HashMap and first hands it to the Tracker that TrackerRegistry
 * holds for the app id, then to OmegaSDK.trackEvent. Both receive the same map object, and a
 * registered Tracker sees it before Omega does. The methods share no state beyond the constant
 * keys, so they can be called in any order.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static final String SDK_EVENT_PREFIX = "tech_mait_sdk";

    public static final String EVENT_INIT = SDK_EVENT_PREFIX + "_init";

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";

    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        TrackerRegistry.dispatch(appId, EVENT_INIT, map);
        OmegaSDK.trackEvent(EVENT_INIT, map);
    }

    public static final String EVENT_LOCAL_INSTALL = SDK_EVENT_PREFIX + "_local_install";

    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_TIME_COST = "time_cost";

    public static void trackLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldCfg, BundleConfig curCfg, int errCode, long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_ASSETS_DIR, assetsDir);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_ERROR_CODE, errCode);
        // String.valueOf turns a null config into the text "null" rather than leaving the key out
        // of the map.
        map.put(KEY_OLD_CONFIG, String.valueOf(oldCfg));
        // When curCfg is null, cur_config repeats old_config, so both keys carry the same text.
        if (curCfg == null) {
            curCfg = oldCfg;
        }
        map.put(KEY_CUR_CONFIG, String.valueOf(curCfg));
        map.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_LOCAL_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, map);
    }

    public static final String EVENT_REMOTE_INSTALL = SDK_EVENT_PREFIX + "_remote_install";

    public static final String KEY_ENV = "env";
    public static final String KEY_IS_MANDATORY = "is_mandatory";

    public static void trackRemoteInstall(String appId, String appVersion, BundleConfig oldCfg, BundleConfig curCfg, int env, int errCode, long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        map.put(KEY_ENV, env);
        map.put(KEY_ERROR_CODE, errCode);
        map.put(KEY_OLD_CONFIG, String.valueOf(oldCfg));
        // When curCfg is null, cur_config falls back to old_config and is_mandatory is false.
        // curCfg.isMandatory is therefore read only on a non-null config.
        map.put(KEY_CUR_CONFIG, String.valueOf(curCfg != null ? curCfg : oldCfg));
        map.put(KEY_IS_MANDATORY, curCfg != null ? curCfg.isMandatory : false);
        map.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_REMOTE_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, map);
    }

    public static final String EVENT_LOAD = SDK_EVENT_PREFIX + "_load";

    public static final String KEY_URL = "url";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    public static void trackLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // A null or empty url ends the call before any map is built, so neither the registered
        // Tracker nor Omega gets a load event.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_URL, url);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_IS_SUCCEED, isSucceed);
        map.put(KEY_TIME_COST, timeCost);
        TrackerRegistry.dispatch(appId, EVENT_LOAD, map);
        OmegaSDK.trackEvent(EVENT_LOAD, map);
    }

    public static final String EVENT_RELAUNCH = SDK_EVENT_PREFIX + "_relaunch";

    /**
     * A relaunch event carries only the app id.
     */
    public static void trackRelaunch(String appId) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        TrackerRegistry.dispatch(appId, EVENT_RELAUNCH, map);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, map);
    }

}
