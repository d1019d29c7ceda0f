package com.didi.sdk.business.core.orderselector.constants

/**
 * 选单页的订单标签页
 */
enum class OrderTabType {
    /** 选单 */
    HH_SELECTOR
}
