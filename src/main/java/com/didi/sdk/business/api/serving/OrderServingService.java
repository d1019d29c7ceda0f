/*
 * Tracks the order currently in service and announces serving events through ActionCenter.
 * OrderCache keeps a single volatile current order, which isServing, refresh and getOrder read,
 * plus a map from an order id to its serial order id. ServingAction broadcasts
 * ACTION_START_SERVING with the order id and a recovered flag, and ServingService's dispatcher
 * uses it to hand over a grabbed order. isServing reports true only after a caller has set the
 * current order through getOrderCache.
 */
package com.didi.sdk.business.api.serving;

import android.os.Bundle;

import com.didi.sdk.business.api.PageTypeProvider;
import com.didi.sdk.business.api.serving.model.ServingKeys;
import com.didi.sdk.business.api.serving.model.ServingState;
import com.didi.sdk.foundation.tools.ActionCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务中订单：持有当前订单
 */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    /**
     * Action name sent by startServing. Receivers registered with ActionCenter under this name get
     * the oid, the recovered flag and any extras.
     */
    public static final String ACTION_START_SERVING = "action_start_serving";

    private final OrderCache mOrderCache = new OrderCache();
    private final ServingAction mServingAction = new ServingAction();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    /** 服务中页面不是本应用的 Fragment，没有页面是它的 */
    public PageTypeProvider getPageTypeProvider() {
        return fragment -> null;
    }

    public OrderCache getOrderCache() {
        return mOrderCache;
    }

    public ServingAction getServingAction() {
        return mServingAction;
    }

    public boolean isServing() {
        ServingState order = mOrderCache.getCurrentOrder();
        // A cached order that has finished no longer counts as serving, and no cached order means
        // not serving.
        return order != null && !order.isOrderFinished();
    }

    /**
     * 通知服务中页面及监听者重新拉取当前订单
     */
    public void refresh() {
        String orderId = mOrderCache.getOrderId();
        // The order id is null when nothing is cached, and receivers then get a null PARAMS_OID
        // extra.
        ActionCenter.sendAction(ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED, intent -> {
            intent.putExtra(ServingKeys.Keys.ParamKeys.PARAMS_OID, orderId);
            // The intent-filling block is a Kotlin function type that returns Unit, so the Java
            // lambda must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * 服务中订单的缓存
     */
    public static class OrderCache {
        /**
         * Volatile so that a set on one thread is seen by readers on other threads.
         */
        private volatile ServingState mCurrentOrder;
        /**
         * Maps order id to serial order id. ConcurrentHashMap rejects null keys and values, so
         * updateSerialOrder checks both before putting.
         */
        private final Map<String, String> mSerialOrders = new ConcurrentHashMap<>();

        public ServingState getCurrentOrder() {
            return mCurrentOrder;
        }

        public void setCurrentOrder(ServingState order) {
            mCurrentOrder = order;
        }

        public String getOrderId() {
            // The field is copied into a local once, so the null check and the id read see the
            // same order even if another thread sets a new one in between.
            ServingState order = mCurrentOrder;
            return order == null ? null : order.getOrderId();
        }

        /** The order in service when it is the given one, else null. */
        public ServingState getOrder(String oid) {
            ServingState order = mCurrentOrder;
            return order != null && oid != null && oid.equals(order.getOrderId()) ? order : null;
        }

        public String getCurrentOrderId() {
            return getOrderId();
        }

        /** 记下当前订单的过桥单（连续抢单） */
        public void updateSerialOrder(String orderId, String serialOrderId) {
            if (orderId != null && serialOrderId != null) {
                // A second call for the same order id replaces the serial id recorded before.
                mSerialOrders.put(orderId, serialOrderId);
            }
        }
    }

    /**
     * 进入服务：通知服务页以该订单开始服务
     */
    public static class ServingAction {
        public interface Callback {
            void onStarted(String orderId);
        }

        public void startServing(String orderId, boolean recovered, Bundle extras, Callback callback) {
            // Extras are added after oid and recovered, so an extras key with either name
            // overrides them.
            ActionCenter.sendAction(ACTION_START_SERVING, intent -> {
                intent.putExtra("oid", orderId);
                intent.putExtra("recovered", recovered);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                return kotlin.Unit.INSTANCE;
            });
            // Called as soon as sendAction returns, with the same order id.
            if (callback != null) {
                callback.onStarted(orderId);
            }
        }
    }
}
