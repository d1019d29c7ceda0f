/*
 * Turns broadcast-order pushes into BroadOrderManager calls. A new-order push is parsed from its
 * JSON text and becomes the shown order. A strive-success push looks the order up by id and moves
 * it into service. Fail, taken and cancel pushes each record a result through
 * OrderCache.setStriveResult, which removes the matching order and updates the card page. Of those
 * three, only the cancel push marks the result as cancelled.
 */
package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.FlavorBroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.broadorder.BroadOrderDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveFailDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStriveSucceedDiPushListener
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderStrivenDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.wire.Wire

/** 新播单：放进播单缓存（过桥单不缓存，由服务中页面展示）并展示；订单内容不能解析时丢弃 */
class NewBroadOrderPushListener : BroadOrderDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) {
        val order = try {
            // Only JsonParseException is caught. Gson reports malformed JSON with subclasses of
            // it, so bad text becomes null here.
            Gson().fromJson(msg.msg, BroadOrder::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Drops the push when parsing failed, when the text was JSON null, or when the order has
        // no id. The !! below relies on this check.
        if (order?.mOid.isNullOrEmpty()) {
            BusinessLog.getLogger().info("BroadOrderPush", "drop new order push: ${msg.msg}")
            return
        }
        val manager = BroadOrderManager.getInstance()
        // Serial orders skip the cache but are still shown. put stamps the receive time before
        // setOrder processes the order.
        if (!order!!.isSerialOrder) manager.orderCache.put(order)
        // Kotlin property syntax for setOrder.
        manager.order = order
    }
}

/** 抢单成功：进入服务 */
class StriveSucceedPushListener : OrderStriveSucceedDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) {
        // Finds the order among the shown and cached orders. An unknown id does nothing.
        BroadOrderManager.getInstance().getOrder(msg.oid)?.let { FlavorBroadOrderManager.successToServing(it) }
    }
}

/** 抢单失败 */
class StriveFailPushListener : OrderStriveFailDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) {
        // Marked not cancelled, so the card shows the taken text.
        BroadOrderManager.getInstance().orderCache.setStriveResult(BroadOrderStriveResult(msg.oid, false))
    }
}

/** 订单已被其他司机抢走 */
class StrivenPushListener : OrderStrivenDiPushListener() {
    override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) {
        BroadOrderManager.getInstance().orderCache.setStriveResult(BroadOrderStriveResult(msg.oid, false))
    }
}

/** 乘客取消了播单 */
class OrderCancelledPushListener : OrderCancelledDiPushListener() {
    override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) {
        BroadOrderManager.getInstance().orderCache.setStriveResult(BroadOrderStriveResult(msg.oid, true))
    }
}
