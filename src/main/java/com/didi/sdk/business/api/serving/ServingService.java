/*
 * Caches the order just grabbed and hands it to the serving flow. OrderCache holds one CachedOrder
 * at a time; each put replaces it, and a null put clears it. OrderDispatcher clears the cache and
 * asks OrderServingService's ServingAction to start serving the order as recovered. isOrderTaking
 * reports whether OrderServingService already has an unfinished order in service.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * 抢单成功、待进入服务的订单：缓存该订单，并在进入前台时分发到服务流程
 */
public class ServingService {

    private static final ServingService INSTANCE = new ServingService();

    private final OrderCache mOrderCache = new OrderCache();
    private final OrderDispatcher mOrderDispatcher = new OrderDispatcher();

    public static ServingService getInstance() {
        return INSTANCE;
    }

    public OrderCache getOrderCache() {
        return mOrderCache;
    }

    public OrderDispatcher getOrderDispatcher() {
        return mOrderDispatcher;
    }

    /** 是否正在服务中订单（此时不再分发新的订单） */
    public boolean isOrderTaking() {
        return OrderServingService.getInstance().isServing();
    }

    public static class OrderCache {
        /**
         * Volatile so that a put on one thread is seen by readers on other threads.
         */
        private volatile CachedOrder mCurrentOrder;

        public CachedOrder getCurrentOrder() {
            return mCurrentOrder;
        }

        public void put(BroadOrder order) {
            // A null order clears the cache; any other order replaces the previous one.
            mCurrentOrder = order == null ? null : new CachedOrder(order);
        }
    }

    public static class CachedOrder {
        public final BroadOrder order;

        CachedOrder(BroadOrder order) {
            this.order = order;
        }

        /** 未过期的订单才有效 */
        public boolean isValid() {
            // Expiry is checked on every call, so a cached order can turn invalid while it is
            // still cached.
            return order != null && !order.isExpired();
        }
    }

    /**
     * Non-static so that it can clear the enclosing service's cache.
     */
    public class OrderDispatcher {
        /** 订单交给服务流程：开始服务 */
        public void dispatch(BroadOrder order) {
            // The cache is emptied before serving starts, so it no longer holds the order once
            // that order is handed over.
            mOrderCache.put(null);
            OrderServingService.getInstance().getServingAction().startServing(order.orderId(), true, null, null);
        }
    }
}
