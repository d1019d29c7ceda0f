/*
 * Action strings for order events such as bottom clicks and cancellations.
 */
package com.peltelin.driver.order_serving;

public interface OrderEventActions {

    String ACTION_ORDER_BOTTOM_CLICK = "action_order_bottom_click";
    // 司机取消订单的广播
    String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
    /**
     * StatusBroadcaster relays both cancel actions as order state 7.
     */
    String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
    String ACTION_SERIAL_ORDER_CANCELED = "action_serial_order_canceled";
}
