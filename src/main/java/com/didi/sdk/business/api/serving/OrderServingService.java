package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingState;

/**
 * 服务中订单：持有当前订单
 */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    private final OrderCache mOrderCache = new OrderCache();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public OrderCache getOrderCache() {
        return mOrderCache;
    }

    public boolean isServing() {
        ServingState order = mOrderCache.getCurrentOrder();
        return order != null && !order.isOrderFinished();
    }

    /**
     * 服务中订单的缓存
     */
    public static class OrderCache {
        private volatile ServingState mCurrentOrder;

        public ServingState getCurrentOrder() {
            return mCurrentOrder;
        }

        public void setCurrentOrder(ServingState order) {
            mCurrentOrder = order;
        }

        public String getOrderId() {
            ServingState order = mCurrentOrder;
            return order == null ? null : order.getOrderId();
        }

        /** The order in service when it is the given one, else null. */
        public ServingState getOrder(String oid) {
            ServingState order = mCurrentOrder;
            return order != null && oid != null && oid.equals(order.getOrderId()) ? order : null;
        }
    }
}
