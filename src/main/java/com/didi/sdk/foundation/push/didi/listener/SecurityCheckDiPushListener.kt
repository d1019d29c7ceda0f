/*
 * Abstract listener for client security-check pushes on AbsNormalDiPushListener, typed to
 * SecurityCommonClientCheckReq. The message type, payload enum and payload class are each fixed by
 * final overrides, so subclasses cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.SecurityCommonClientCheckReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class SecurityCheckDiPushListener : AbsNormalDiPushListener<SecurityCommonClientCheckReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeSecurityCommonClientCheckReq
    }

    /**
     * Returns the class named in the generic argument, so switching either one means switching
     * both.
     */
    final override fun getPayloadMsgTypeClazz(): Class<SecurityCommonClientCheckReq> {
        return SecurityCommonClientCheckReq::class.java
    }
}
