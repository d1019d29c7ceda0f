/*
 * Abstract map-notify push listener on AbsBytesDiPushListener, with the message type and the
 * payload type both fixed here.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsBytesDiPushListener

abstract class MapDiPushListener : AbsBytesDiPushListener() {

    /**
     * Final overrides, so no subclass can change which message and payload type this listener
     * reports.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeMapNotifyDriverMsg
    }
}
