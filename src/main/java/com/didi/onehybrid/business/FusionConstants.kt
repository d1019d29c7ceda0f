/*
 * Holds shared constants: HTTP status codes kept as strings, monitoring event and parameter keys,
 * offline-cache source values, component names, a JavaScript template for publishing page metrics,
 * a byte limit and small numeric literals. Everything is a compile-time const, so its value is
 * inlined wherever it is referenced.
 */
package com.didi.onehybrid.business

/**
 * HTTP status codes are stored as String values, unlike the Int constants further down.
 */
const val FORBIDDEN_CODE = "403"
const val BUILD_NUMBER = 202206
const val USER_AGENT_PREFIX = "FusionKit/2.0.0"
//监控 |web性能
const val STATE_ONE = 1
const val WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

//离线包
const val FUSION_CACHE_DIR_NAME = "fusioncache"
const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"
const val OFFLINE_VALUE = "offline"
const val ZERO_STRING = "0"
const val OFFLINE_EVENT_KEY = "fusion_offline_event"
const val FLAG_TRUE = "1"
const val FUSION_SOURCE_KEY = "fusion_source"
const val CACHE_VALUE = "cache"
const val NET_VALUE = "net"


//webAssembler
const val WEB_DELEGATE_NAME = "webDelegate"
const val WEB_ASSEMBLER_NAME = "webAssembler"
const val WHITE_CHECKER_NAME = "whiteChecker"

const val ZERO_FLOAT: Float = 0F
const val SIZE_MULTIPLIER_LOW: Float = 0.1F
const val TYPE_ONE = 1

//监控
const val TECH_SENSITIVE_PARAM_MONITOR_KEY = "tech_sensitive_param_monitor"
const val FUSION_URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"
const val WEBVIEW_DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"

const val CORS_ALLOW_ORIGIN_HEADER: String = "Access-Control-Allow-Origin"
const val KIND_ONE = 1
const val PARAM_PATH_KEY = "path"
const val PARAM_KEY_NAME = "param_key"
const val PARAM_VALUE_NAME = "param_value"
const val PARAM_NAME = "param"
const val PAYMENT_REQUIRED_CODE = "402"
const val PARAM_FROM_KEY = "from"
const val CODE_10023 = 10023

const val UNAUTHORIZED_CODE = "401"
const val BAD_REQUEST_CODE = "400"

//顶层框架监控
const val KIND_TWO = 2
/**
 * Format template with eight %s slots filled in order: load time, behavior id, launch state, net
 * state, brand, async load, login state and prior start; only the load time is unquoted, so it
 * must be a valid JavaScript value.
 */
const val FK_METRICS_SCRIPT = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
/**
 * 30 * 5 * 1024 * 1024 gives 157,286,400 bytes (150 MiB); the trailing L makes the final
 * multiplication Long.
 */
const val MAX_SIZE_BYTES = 30 * 5 * 1024 * 1024L
const val COUNT_ZERO = 0
const val COUNT_FIVE = 5
const val COUNT_TWO = 2
const val COUNT_FOUR = 4
const val COUNT_THREE = 3
const val COUNT_ELEVEN = 11
