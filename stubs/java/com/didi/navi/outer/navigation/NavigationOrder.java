/* Stand-in for the navigation engine's order of a navigation (order id, business type, order stage). */
package com.didi.navi.outer.navigation;

public class NavigationOrder {
    public NavigationOrder(String orderId, String bizType, int orderStage) {
    }
}
