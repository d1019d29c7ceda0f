package com.didi.sdk.business.api.serving;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.model.ServingKeys;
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
     * 通知服务中页面及监听者重新拉取当前订单
     */
    public void refresh() {
        Intent intent = new Intent(ServingKeys.Keys.ActionKeys.ACTION_ORDER_STATUS_CHANGED);
        intent.putExtra(ServingKeys.Keys.ParamKeys.PARAMS_OID, mOrderCache.getOrderId());
        LocalBroadcastManager.getInstance(ContextProviderService.getInstance().getAppContext()).sendBroadcast(intent);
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
    }
}
