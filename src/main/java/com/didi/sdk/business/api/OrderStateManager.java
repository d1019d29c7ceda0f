/*
 * Keeps, in one shared instance, the ids of orders marked as pushed.
 */
package com.didi.sdk.business.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 订单状态：记录已进入服务（已推送）的订单
 */
public class OrderStateManager {

    private static final OrderStateManager INSTANCE = new OrderStateManager();

    /**
     * A synchronized wrapper, so markPushed calls on several threads can add at once; a duplicate
     * id collapses into one entry.
     */
    private final Set<String> mPushed = Collections.synchronizedSet(new HashSet<>());

    public static OrderStateManager getInstance() {
        return INSTANCE;
    }

    public void markPushed(String oid) {
        // A null id is ignored.
        if (oid != null) {
            mPushed.add(oid);
        }
    }
}
