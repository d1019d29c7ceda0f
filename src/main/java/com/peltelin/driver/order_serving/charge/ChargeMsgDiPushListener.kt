/*
 * Turns a realtime order fee push into a FeeMessage and hands it to ChargeMsgHandler, after
 * storing the message's plutus_data in OrderCache under the order id. Pushes without an order id
 * are dropped, and any exception is logged rather than thrown.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtils
import com.squareup.wire.Wire

class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val feeMessage = FeeMessage()
        try {
            feeMessage.orderId = Wire.get(msg.oid, "")
            // Returning here means nothing is cached or handled for an empty id.
            if (StringUtils.isEmpty(feeMessage.orderId)) return
            feeMessage.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)
            val plutusData = Wire.get(msg.plutus_data, "")
            // Runs before the fee is parsed, so the cache is updated even when a bad fee aborts
            // handling.
            OrderCache.getInstance().put(feeMessage.orderId, plutusData)
            var fee = Wire.get(msg.total_fee, "")
            // A missing total fee is treated as zero
            if (StringUtils.isEmpty(fee)) fee = "0"
            feeMessage.totalFee = fee
            DiLog.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= " + feeMessage.totalFee.toString() + " , OrderID=  " + feeMessage.orderId)
            // A non-numeric fee such as "12,5" throws NumberFormatException, so the handler is
            // skipped and the error logged.
            feeMessage.fee = fee.toDouble()
            ChargeMsgHandler.handle(feeMessage)
        } catch (e: Exception) {
            DiLog.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
