/*
 * Listener that reports whether it is enabled and receives order status updates.
 */
package com.didi.map.sdk.sharetrack.listener;

import com.didi.map.sdk.sharetrack.entity.OrderStatus;

public interface OrderListener {
    boolean isEnabled();

    void onOrder(OrderStatus orderStatus);
}
