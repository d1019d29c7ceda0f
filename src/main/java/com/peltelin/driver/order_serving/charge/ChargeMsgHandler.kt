/*
 * handle copies every FeeMessage field into the extras of one ACTION_REALTIME_FEE broadcast; a
 * receiver such as OrderServingActivity filters on params_oid and reads params_total_fee.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.foundation.tools.ActionCenter

/**
 * 把实时计价交给服务中页面（本地广播）
 */
object ChargeMsgHandler {

    const val ACTION_REALTIME_FEE = "action_order_realtime_fee"

    fun handle(message: FeeMessage) {
        ActionCenter.sendAction(ACTION_REALTIME_FEE) {
            it.putExtra("params_oid", message.orderId)
            it.putExtra("params_timestamp", message.timestamp)
            it.putExtra("params_total_fee", message.totalFee)
            it.putExtra("params_fee", message.fee)
        }
    }
}
