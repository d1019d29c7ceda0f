/*
 * Groups string constants in two nested interfaces: ParamKeys holds parameter names and ActionKeys
 * holds action names. Interface fields are implicitly public static final, so callers read them by
 * path, for example ServingKeys.Keys.ParamKeys.PARAMS_OID.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingKeys {
    interface Keys {
        interface ParamKeys {
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String O_STATE = "o_state";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String PARAMS_DATA = "params_data";
            String PARAMS_OID = "params_oid";
            String PARAMS_PAY_STATUS = "params_pay_status";
            String PARAMS_TRAVEL_ID = "params_travel_id";
            String IM_PRODUCT_ID = "im_product_id";
        }

        interface ActionKeys {
            /**
             * This value is upper case while the other action values are lower snake case, so
             * exact string matching must keep that case.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }
}
