/*
 * Declares the order view read elsewhere: status and business id as ints.
 */
package com.didi.sdk.business.api;

/**
 * 订单服务的类型
 */
public interface OrderServiceProvider {

    interface OrderInfo {
        int getOrderStatus();

        int getBusinessId();
    }
}
