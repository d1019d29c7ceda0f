/*
 * Tells a caller through a callback whether the driver has an order in service.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.serving.OrderServingService;

/**
 * 检查司机是否有进行中的订单
 */
public class RunningOrderChecker {

    private static final RunningOrderChecker INSTANCE = new RunningOrderChecker();

    public interface Callback {
        void onHasRunningOrder();

        void onNoRunningOrder();

        void onNetworkError();
    }

    public static RunningOrderChecker getInstance() {
        return INSTANCE;
    }

    public void check(Callback callback) {
        // The answer is decided locally from OrderServingService and called back before check
        // returns, so this class never calls onNetworkError.
        if (OrderServingService.getInstance().isServing()) {
            callback.onHasRunningOrder();
        } else {
            callback.onNoRunningOrder();
        }
    }
}
