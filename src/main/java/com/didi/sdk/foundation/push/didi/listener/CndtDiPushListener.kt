/*
 * Binds the abstract normal listener base to the CdntSvrDownReq protobuf by fixing its message
 * type and payload class, so subclasses only handle decoded messages.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Cdnt 专有的 Protobuf 推送监听器。
 */
abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }

    /**
     * Returns null, so this listener declares no PushMessageType.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? {
        return null
    }

}
