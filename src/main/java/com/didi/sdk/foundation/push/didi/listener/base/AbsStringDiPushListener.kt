/*
 * Selects bytes through DiPushListener.payloadOf and decodes them as UTF-8 text.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Listener of one app push payload type whose payload is text.
 */
abstract class AbsStringDiPushListener : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun onReceived(msg: String)

    override fun onReceive(msgType: Int, data: ByteArray) {
        val payload = DiPushListener.payloadOf(msgType, data, getMsgTypeEnum().value, getPayloadTypeEnum()?.value) ?: return
        // Invalid UTF-8 bytes become replacement characters instead of failing, and an empty
        // payload gives an empty string.
        onReceived(String(payload, Charsets.UTF_8))
    }
}
