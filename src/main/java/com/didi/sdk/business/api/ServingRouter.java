/*
 * Asks OrderServingService to refresh the current order, then calls the callback, if one is given.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.serving.OrderServingService;

/**
 * 服务中页面的路由：刷新时让服务中页面及监听者重新拉取当前订单
 */
public class ServingRouter {

    public interface Refresher {
        interface Callback {
            void onRefreshed();
        }
    }

    public void refresh(Refresher.Callback callback) {
        OrderServingService.getInstance().refresh();
        // The callback is optional and runs right after refresh returns; null skips it.
        if (callback != null) {
            callback.onRefreshed();
        }
    }
}
