/*
 * Abstract listener for real-time order-fee pushes on AbsNormalDiPushListener, typed to
 * OrderRealtimeFeeReqV2. The message type, payload enum and payload class are each fixed by final
 * overrides.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderFeeDiPushListener : AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2
    }

    /**
     * Returns the same class as the generic argument, so the declared type and the reported class
     * stay in step.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> {
        return OrderRealtimeFeeReqV2::class.java
    }
}
