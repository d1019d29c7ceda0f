/*
 * Abstract IM push listener on AbsStringDiPushListener, with the message type and the payload type
 * both fixed here.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsStringDiPushListener

abstract class IMDiPushListener : AbsStringDiPushListener() {

    /**
     * Final overrides, so no subclass can change which message and payload type this listener
     * reports.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeIM
    }

}
