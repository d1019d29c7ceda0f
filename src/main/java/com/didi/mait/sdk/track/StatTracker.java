/*
 * Builds an attribute map and an event map for each SDK lifecycle step. The attributes (app id,
 * native version, bundle static version, module data, status) are serialized to a JSON string by
 * toJson and stored under attrs. The event map comes from createEventMap, which starts it with the
 * tracker name, Mait.userAgent, the fixed os value android and the event name. Configs and modules
 * may be null, and the methods substitute an empty string, module id 0 or STATUS_FAILED in their
 * place. The env argument is passed into helpers that return the same constant whatever env is.
 */
package com.didi.mait.sdk.track;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatTracker {

    /**
     * TRACKER_ID is the same string as TRACKER_NAME, and getTrackerName puts it into every event
     * map under pn.
     */
    public final static String TRACKER_NAME = "mait_tracker";
    public final static String TRACKER_ID = TRACKER_NAME;

    public final static String BASE_URL = "https://tracker.example";
    public final static String HOST_URL = "https://tracker.example";
    private final static String STAT_URL = "https://tracker.example/golden/stat";
    private final static String REPORT_URL = "https://tracker.example/golden/stat";

    /**
     * Short keys of the top-level event map; the longer KEY_* fields further down name attributes
     * that live inside the JSON stored under attrs.
     */
    private final static String KEY_EVENT = "e";
    private final static String KEY_ATTRS = "attrs";
    private final static String KEY_PN = "pn";
    private final static String KEY_UA = "ua";
    private final static String KEY_OS = "ot";
    private final static String KEY_URL = "url";

    /**
     * 事件上报前缀
     */
    private final static String SDK_EVENT_PREFIX = "tech_mait_sdk";

    /**
     * Init
     */
    private final static String EVENT_INIT = SDK_EVENT_PREFIX + "_init";

    private final static String KEY_APP_ID = "app_id";
    private final static String KEY_NATIVE_VERSION = "native_version";

    /**
     * LocalInstall
     */
    private final static String EVENT_LOCAL_INSTALL = SDK_EVENT_PREFIX + "_local_install";

    private final static String KEY_STATUS = "status";
    private final static String KEY_STATIC_VERSION = "static_version";

    /**
     * RemoteDownload
     */
    private final static String EVENT_REMOTE_DOWNLOAD = SDK_EVENT_PREFIX + "_remote_download";

    private final static String KEY_MODULES = "modules";

    /**
     * RemoteInstall
     */
    private final static String EVENT_REMOTE_INSTALL = SDK_EVENT_PREFIX + "_remote_install";

    /**
     * CurConfig
     */
    private final static String EVENT_CUR_CONFIG = SDK_EVENT_PREFIX + "_cur_config";

    /**
     * Load
     */
    private final static String EVENT_LOAD = SDK_EVENT_PREFIX + "_load";

    private final static String KEY_MODULE_ID = "module_id";
    private final static String KEY_MODULE_VERSION = "module_version";

    /**
     * ModuleInstall
     */
    private final static String EVENT_MODULE_INSTALL = SDK_EVENT_PREFIX + "_module_install";

    /**
     * ModuleDownload
     */
    private final static String EVENT_MODULE_DOWNLOAD = SDK_EVENT_PREFIX + "_module_download";

    /**
     * ModuleCancelInstall
     */
    private final static String EVENT_MODULE_CANCEL_INSTALL = SDK_EVENT_PREFIX + "_module_cancel_install";

    /**
     * Used where a method derives status from whether a config or module is present, or from a
     * boolean. Methods that take a status int pass the caller's code through unchanged.
     */
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = -1;

    /**
     * 转json
     *
     * @param obj obj
     * @return json
     */
    private static String toJson(Object obj) {
        // Starting from the empty string means a Gson failure, caught and dropped below, yields an
        // empty attrs value instead of an exception reaching the caller.
        String json = "";
        try {
            json = new Gson().toJson(obj);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Returns STAT_URL for every env; getBaseUrl and getTrackerName likewise give one value
     * regardless of env.
     */
    private static String getStatUrl(int env) {
        return STAT_URL;
    }

    private static String getBaseUrl(int env) {
        return BASE_URL;
    }

    /**
     * Declares a JSON body and sets referer to the base url chosen for env.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getBaseUrl(env));
        return headers;
    }

    private static String getTrackerName(int env) {
        return TRACKER_NAME;
    }

    /**
     * Every event map starts with these four entries, and callers then add attrs and, for load,
     * url. Mait.userAgent is read on each call, so a value assigned later shows up in later
     * events.
     */
    private static Map<String, Object> createEventMap(String e, int env) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(KEY_PN, getTrackerName(env));
        eventMap.put(KEY_UA, Mait.userAgent);
        eventMap.put(KEY_OS, "android");
        eventMap.put(KEY_EVENT, e);
        return eventMap;
    }

    /**
     * Joins modules as id:version pairs separated by commas: each pair is appended with a trailing
     * comma, and the last comma is cut off at the end. For example, modules (3, "1.2") and (5,
     * "2.0") give "3:1.2,5:2.0,", trimmed to "3:1.2,5:2.0". A null config, null module list or
     * empty list gives "", which the isEmpty check leaves alone, so substring never runs on it.
     */
    public static String formatModules(BundleConfig cfg) {
        String result = "";
        if (cfg != null && cfg.modules != null) {
            for (BundleConfig.Module module : cfg.modules) {
                result += module.id + ":" + module.version + ",";
            }
        }
        return !TextUtils.isEmpty(result) ? result.substring(0, result.length() - 1) : result;
    }

    public static void trackInit(String appId, String nativeVersion, int pid, int env) {
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_INIT, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    public static void trackLocalInstall(String appId, String nativeVersion, BundleConfig oldCfg, BundleConfig latestCfg, int status, int pid, int env) {
        // Status -100 and -101 end the call before any map is built; every other status is
        // recorded exactly as given.
        if (status == -100 || status == -101) {
            return;
        }
        // The latest config takes precedence over the old one for the version; if both are null,
        // static_version is "".
        final BundleConfig bundleCfg = latestCfg != null ? latestCfg : oldCfg;
        final String staticVersion = bundleCfg != null ? bundleCfg.version : "";
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_LOCAL_INSTALL, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    public static void trackRemoteDownload(String appId, String nativeVersion, BundleConfig cfg, int pid, int env) {
        final String staticVersion = cfg != null ? cfg.version : "";
        final String modules = formatModules(cfg);
        // A non-null cfg counts as STATUS_OK and a null one as STATUS_FAILED. formatModules also
        // returns "" for a null cfg, so modules is empty in that case.
        final int status = cfg != null ? STATUS_OK : STATUS_FAILED;
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULES, modules);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_REMOTE_DOWNLOAD, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    public static void trackRemoteInstall(String appId, String nativeVersion, BundleConfig oldCfg, BundleConfig latestCfg, int status, int pid, int env) {
        // Only status -121 is dropped here. Unlike trackLocalInstall, this method also records the
        // module list of whichever config was chosen.
        if (status == -121) {
            return;
        }
        final BundleConfig bundleCfg = latestCfg != null ? latestCfg : oldCfg;
        final String staticVersion = bundleCfg != null ? bundleCfg.version : "";
        final String modules = formatModules(bundleCfg);
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULES, modules);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_REMOTE_INSTALL, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    public static void trackCurConfig(String appId, String nativeVersion, BundleConfig cfg, int pid, int env) {
        final String staticVersion = cfg != null ? cfg.version : "";
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_CUR_CONFIG, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    public static void trackLoad(String appId, String nativeVersion, BundleConfig cfg, String url, BundleConfig.Module module, int pid, int env) {
        final String staticVersion = cfg != null ? cfg.version : "";
        // A null module gives id 0, version "" and STATUS_FAILED, so status follows the module's
        // presence, not the cfg's.
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final int status = module != null ? STATUS_OK : STATUS_FAILED;
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULE_ID, moduleId);
        attrMap.put(KEY_MODULE_VERSION, moduleVersion);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_LOAD, env);
        // url sits beside attrs in the event map rather than inside the JSON; it is the only
        // event-level field added beyond the four from createEventMap.
        eventMap.put(KEY_URL, url);
        eventMap.put(KEY_ATTRS, attrs);
    }

    /**
     * The caller's status is kept as given, and module fields fall back to 0 and "" as in
     * trackLoad.
     */
    public static void trackModuleInstall(String appId, String nativeVersion, BundleConfig cfg, BundleConfig.Module module, int status, int pid, int env) {
        final String staticVersion = cfg != null ? cfg.version : "";
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULE_ID, moduleId);
        attrMap.put(KEY_MODULE_VERSION, moduleVersion);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_MODULE_INSTALL, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    /**
     * Takes the static version as a string rather than a config, so it goes into the map exactly
     * as passed. The boolean success maps to STATUS_OK or STATUS_FAILED.
     */
    public static void trackModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean success, int pid, int env) {
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final int status = success ? STATUS_OK : STATUS_FAILED;
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULE_ID, moduleId);
        attrMap.put(KEY_MODULE_VERSION, moduleVersion);
        attrMap.put(KEY_STATUS, status);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_MODULE_DOWNLOAD, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

    /**
     * The only module event whose attributes carry no status key.
     */
    public static void trackModuleCancelInstall(String appId, String nativeVersion, BundleConfig cfg, BundleConfig.Module module, int pid, int env) {
        final String staticVersion = cfg != null ? cfg.version : "";
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        Map<String, Object> attrMap = new HashMap<>();
        attrMap.put(KEY_APP_ID, appId);
        attrMap.put(KEY_NATIVE_VERSION, nativeVersion);
        attrMap.put(KEY_STATIC_VERSION, staticVersion);
        attrMap.put(KEY_MODULE_ID, moduleId);
        attrMap.put(KEY_MODULE_VERSION, moduleVersion);
        String attrs = toJson(attrMap);
        Map<String, Object> eventMap = createEventMap(EVENT_MODULE_CANCEL_INSTALL, env);
        eventMap.put(KEY_ATTRS, attrs);
    }

}
