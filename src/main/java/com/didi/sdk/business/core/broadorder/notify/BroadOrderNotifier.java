/*
 * Shows an order by making it the manager's current order. Unlike the new-order push, it does not
 * put the order into the cache.
 */
package com.didi.sdk.business.core.broadorder.notify;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/**
 * 通知展示播单
 */
public final class BroadOrderNotifier {

    private BroadOrderNotifier() {
    }

    public static void showOrder(BroadOrder order) {
        BroadOrderManager.getInstance().setOrder(order);
    }
}
