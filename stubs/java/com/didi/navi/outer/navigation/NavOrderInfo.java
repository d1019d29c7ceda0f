/* Stand-in for the navigation engine's order info (order id, business type, order stage). */
package com.didi.navi.outer.navigation;

public class NavOrderInfo {
    public NavOrderInfo(String orderId, String bizType, int orderStage) {
    }
}
