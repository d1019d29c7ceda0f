/*
 * Ties the generic push listener base to DriverOrderCancelledReq payloads by fixing three values:
 * the outer message type, the payload type enum and the payload class, all final so subclasses
 * cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Only this enum and the payload class differ from the sibling listeners, which all report
     * kMsgTypeAppPushMessageReq as the outer type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
