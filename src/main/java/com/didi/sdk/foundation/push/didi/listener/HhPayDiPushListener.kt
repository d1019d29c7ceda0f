/*
 * Fixes the JSON listener base to the order-paid push data type, so subclasses only implement
 * onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/**
 * JSON push: the passenger paid an order.
 */
abstract class HhPayDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeDriverMsgPayReq.value
}
