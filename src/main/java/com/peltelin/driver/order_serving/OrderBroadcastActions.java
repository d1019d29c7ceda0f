/*
 * Action strings and one extra key for order broadcasts sent through the app's local broadcast
 * channel.
 */
package com.peltelin.driver.order_serving;

public interface OrderBroadcastActions {
    String ACTION_END_CHARGE_SUCCESS = "action_end_charge_success";

    /**
     * StatusBroadcaster expects the oid and status inside a bundle stored under
     * PARAM_STATUS_CHANGED_BUNDLE.
     */
    String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

    String ACTION_GET_DAYINFO = "action.get.dayinfo";

    String ACTION_ORDER_STATE_LOADING = "action_order_state_loading";

    /**
     * 隐藏订单安全相关提示框
     */
    String ACTION_HIDDEN_ORDER_SAFETY_DIALOG = "action_hidden_order_safety_dialog";
    
    /**
     * 司机订单状态即将被变更的广播
     */
    String ACTION_ORDER_STATUS_PRE_CHANGED = "action_order_status_pre_changed";

    /**
     * 显示订单安全相关提示框
     */
    String ACTION_SHOW_ORDER_SAFETY_DIALOG = "action_show_order_safety_dialog";

    String ACTION_WALK_ORDER_MODIFY_BY_SERVICE = "action_walk_order_modify_by_service";

    String ACTION_SHOW_ORDER_SAFETY_TIPS = "action_show_order_safety_tips";

    /**
     * StatusBroadcaster relays this as order state 5 for the oid in the params_oid extra.
     */
    String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

    String ACTION_ORDER_STATUS_DELETE = "action_order_status_delete";

    /**
     * StatusBroadcaster relays this with state STATE_UNKNOWN, which is -1.
     */
    String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";

    String ACTION_CANCEL_TRIP = "action_cancel_trip";

    /**
     * 订单抢单成功的广播
     */
    String ACTION_ORDER_GRAB_SUCCESS = "action_order_grab_success";

    /**
     * 当前订单 oid
     */
    String EXTRA_CURRENT_OID = "current_oid";
}
