/*
 * Immutable order reference: the id and stage are fixed in the constructor and only read back
 * through the getters. Neither value is checked.
 */
package com.didi.map.sdk.sharetrack.entity;

public class OrderInfo {
    private String orderId;
    private int orderStage;

    public OrderInfo(String orderId, int orderStage) {
        this.orderId = orderId;
        this.orderStage = orderStage;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStage() {
        return orderStage;
    }
}
