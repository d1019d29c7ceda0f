/*
 * Handles pay push messages. For each message whose order id is non-empty and differs from the
 * last recorded id, it may record the id, hands the message to the pay push service, and then
 * tells every registered pay listener the order was paid. The last id is held in companion state
 * shared by all instances, so a repeated push for a recorded order is dropped.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils

import com.didi.sdk.business.api.PayPushService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // Wire.get falls back to an empty string when oid is null, and validOrderId then rejects
        // it.
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            refreshLatestOid(oid)
            PayPushService.getInstance().handlePayMessage(msg)
            dispatchGotPaied(oid)
        }
    }

    companion object {

        private var sLastPushPayMsgOid: String = ""

        private fun validOrderId(oid: String?): Boolean {
            return (!TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid))
        }

        /**
         * If the order is not in the serving cache, the id is not stored. A later push with the
         * same id then passes the check again and is processed a second time.
         */
        private fun refreshLatestOid(oid: String) {
            // 仅当能查到该进行中的订单时才记录 oid
            if (OrderServingService.getInstance().getOrderCache().getOrder(oid) != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val payTitle = ResourceUtil.getString(R.string.has_paied)
            // Each listener gets the same localized title with success set to true.
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayResult(oid, true, payTitle)
            }
        }
    }
}
