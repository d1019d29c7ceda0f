/*
 * Service interface for opening the order hall; getInstance resolves the implementation through
 * ServiceLoader, and OrderSelectorApi null-checks its result.
 */
package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;
import android.content.Context;

import com.didi.ph.serviceloader.ServiceLoader;

/**
 * 订单大厅
 */
public interface OrderSelectorServiceProvider {

    static OrderSelectorServiceProvider getInstance() {
        return ServiceLoader.load(OrderSelectorServiceProvider.class);
    }

    void openOrderHall(Activity activity);
}
