/*
 * Process-wide store of each order's plutus_data string, keyed by order id. ConcurrentHashMap lets
 * threads put without locks, a null id is ignored, and a later put for the same id replaces the
 * earlier data.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/**
 * 服务中订单的计价数据（plutus_data），按订单号保存
 */
class OrderCache private constructor() {

    private val plutusData = ConcurrentHashMap<String, String>()

    fun put(orderId: String?, data: String) {
        orderId ?: return
        plutusData[orderId] = data
    }

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = INSTANCE
    }
}
