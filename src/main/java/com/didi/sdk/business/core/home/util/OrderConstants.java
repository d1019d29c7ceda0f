package com.didi.sdk.business.core.home.util;

/**
 * Gathers the three constant interfaces under one name. A field name repeated across them would
 * make unqualified references ambiguous.
 */
public interface OrderConstants extends FlagConstants, ActionConstants,
        OrderEventConstants {
    String PARAM_ORDER_STATE_LOADING_BUNDLE = "parameter_order_state_loading_bundle";
    String PARAM_ORDER_PASSENGER_ID = "order_passenger_id";
    String NEW_ORDER_PARAMS_NEEDED = "new_order_params_needed";
    String EXTRA_ORDER_BILL_KEY = "extra_data_order_bill_key";
    String PARAM_STATUS_CHANGED_BUNDLE = "parameter_status_changed_bundle";
    String PARAM_ORDER_CHANGE_STATUS = "parameter_order_change_status";
    String PARAM_ORDER_CHANGE_OID = "parameter_order_change_oid";
    String PARAM_RECEIVE_MSG_DATA_BY_PUSH = "parameter_receive_msg_data_by_push";
    /**
     * These two use a dotted format, unlike the other keys here.
     */
    String ACTION_GO_TO_SERVICE = "driver.intent.action.go.to.service";
    String ACTION_GO_TO_DETAIL = "driver.intent.action.go.to.detail";

}
