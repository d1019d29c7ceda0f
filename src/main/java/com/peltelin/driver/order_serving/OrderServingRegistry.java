package com.peltelin.driver.order_serving;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.ServingState;

/**
 * The orders in service, found by order id (the serving service's order cache).
 */
public final class OrderServingRegistry {

    private OrderServingRegistry() {
    }

    /** The order in service with this id, null when it is not in service. */
    public static ServingState find(String oid) {
        return OrderServingService.getInstance().getOrderCache().getOrder(oid);
    }
}
