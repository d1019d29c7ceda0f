/*
 * Abstract listener for driver pay-message pushes on AbsNormalDiPushListener, typed to
 * DriverMsgPayReq. The message type, payload enum and payload class are each fixed by final
 * overrides.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverMsgPayReq
    }

    /**
     * Returns the class named in the generic argument, so the two must change together.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> {
        return DriverMsgPayReq::class.java
    }
}
