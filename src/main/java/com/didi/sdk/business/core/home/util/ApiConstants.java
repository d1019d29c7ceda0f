/*
 * Collects service base addresses, key names for stored URL and push settings, bundle parameter
 * names and bare numeric literals used by the home module. The addresses built through
 * RequestEnvService.buildUrl are computed once, when this interface is first initialized. The
 * plain String and int fields are compile-time constants, so callers copy them in and reading them
 * does not trigger that initialization. Entries passed to buildUrl carry no scheme, so the final
 * form of those addresses is whatever buildUrl returns.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.RequestEnvService;

public interface ApiConstants {
    // api v1 url
    String API_V1_URL = RequestEnvService
            .getInstance().buildUrl("api.fleetcloud.example/biz-api/v1/");
    // api v2 other url
    String API_V2_OTHER_BASE_URL = RequestEnvService.getInstance()
            .buildUrl("api.fleetcloud.example/biz-api/v2/other/");
    /**
     * Like the v1 and v2 addresses above, EPASSPORT_URL, DRIVER_API_URL, HERMES_API_URL and
     * PAY_URL are fixed when the interface is initialized, so any later change in what
     * RequestEnvService reports does not reach them.
     */
    String EPASSPORT_URL =
            RequestEnvService.getInstance()
                    .buildUrl("epassport.fleetcloud.example");
    String DRIVER_API_URL = RequestEnvService.getInstance()
            .buildUrl("api.fleetcloud.example/biz-api/v1/driver/");
    String HERMES_API_URL = RequestEnvService.getInstance()
            .buildUrl("api.fleetcloud.example/biz-api/v1/hermes/");
    String PAY_URL =
            RequestEnvService.getInstance().buildUrl("pay.fleetcloud.example");
    // api v2 url
    String API_V2_URL = "api_v2_url";
    /**
     * Like API_V2_URL above, this field and the next three hold key names rather than addresses.
     */
    String API_V2_OTHER_URL = "api_v2_other_url";
    String API_URL = "api_url";
    String FEE_DETAIL_URL = "fee_detail_url";
    String PASSPORT_URL = "passport_url";
    /**
     * Unlike the entries built through RequestEnvService, the two passport login addresses are
     * complete literals with a scheme (and, for this one, a port), so the environment service
     * never rewrites them.
     */
    String PASSPORT_QA_URL =
            "http://passport.qatest.mobility.example:80/passport/login/";
    String PREPASSPORT_URL =
            "https://prepassport.carhail.example/passport/login/";
    // push
    String PUSH_HOST = "dpush.fleetcloud.example";
    /**
     * Kept beside PUSH_HOST as a literal, and neither value passes through RequestEnvService.
     */
    String SERVER_IP_ADDRESS = "203.0.113.3";

    /**
     * PUSH_PORT, PUSH_IP, PUSH_TOKEN and PULL_TYPE hold key names, not the push settings
     * themselves.
     */
    String PUSH_PORT = "push_port";

    String PUSH_IP = "push_ip";

    String PUSH_TOKEN = "push_token";

    String PULL_TYPE = "pull_type";

    String DEV_FILE_NAME = "rideapp_dev.txt";
    String EXTRA_PHONE = "extra_phone";
    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_OID = "params_oid";

    /**
     * Each VALUE_ constant is named after its own literal, so the name adds nothing beyond the
     * number; VALUE_1 and VALUE_ONE below are equal.
     */
    int VALUE_3 = 3;
    int VALUE_258 = 258;
    int VALUE_260 = 260;
    int VALUE_313 = 313;
    int VALUE_283 = 283;
    int VALUE_312 = 312;
    int VALUE_1 = 1;
    int VALUE_10 = 10;
    int VALUE_100 = 100;
    int VALUE_0 = 0;
    int VALUE_280 = 280;
    int VALUE_276 = 276;
    int VALUE_25443 = 25443;
    int VALUE_450 = 450;

    // 地理位置信息
    String PARAMS_FROM_LNG = "params_from_lng";
    String PARAMS_FROM_LAT = "params_from_lat";

    int VALUE_ONE = 1;
    String EMPTY_STRING = "";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String MSG_PAY = "msg_pay";
    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String PARAM_COLLECT_INFO = "param_collect_info";
    String PARAMS_NEW_ORDER = "params_new_order";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAMS_MSG = "params_msg";
    String PARAMS_GO_BACK = "params_go_back";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    String PARAMS_TTS = "params_tts";
    String PARAMS_POI = "params_poi";
    String PARAMS_OIDS = "params_oids";
    String PARAMS_SCENE = "params_scene";
    String SERV_STANDARD_URL = "serv_standard_url";
    String SHOW_DIALOG_CARD = "show_dialog_card";
    int VALUE_NEG_1 = -1;
}
