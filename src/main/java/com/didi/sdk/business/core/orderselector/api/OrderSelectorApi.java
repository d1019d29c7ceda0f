/*
 * Singleton facade that looks up the registered OrderSelectorServiceProvider on each call and
 * forwards the open request to it.
 */
package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;

/**
 * 选单（订单大厅）入口：由注册的订单大厅打开
 */
public class OrderSelectorApi {

    private static final OrderSelectorApi INSTANCE = new OrderSelectorApi();

    public static OrderSelectorApi getInstance() {
        return INSTANCE;
    }

    /** 打开订单大厅；没有注册订单大厅时不做什么 */
    public void openOrderSelector(Activity activity) {
        // Looked up afresh on every call, not cached.
        OrderSelectorServiceProvider provider = OrderSelectorServiceProvider.getInstance();
        if (provider != null) {
            provider.openOrderHall(activity);
        }
    }

    /**
     * Alias of openOrderSelector, with the same behavior.
     */
    public void show(Activity activity) {
        openOrderSelector(activity);
    }
}
