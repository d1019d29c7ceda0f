/*
 * Plain mutable fields that ChargeMsgHandler copies into broadcast extras.
 */
package com.peltelin.driver.order_serving.charge

/**
 * 实时计价推送：订单号、时间戳和当前总费用
 */
class FeeMessage {
    var orderId: String? = null
    var timestamp: Long = 0
    var totalFee: String? = null
    var fee: Double = 0.0
}
