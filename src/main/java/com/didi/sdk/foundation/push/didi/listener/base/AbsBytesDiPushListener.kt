/*
 * Filters messages through DiPushListener.payloadOf and passes the matching bytes on undecoded.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Listener of one app push payload type, handed over undecoded.
 */
abstract class AbsBytesDiPushListener : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    /**
     * Null passes the whole message of the message type; otherwise only the payload of app pushes
     * of that type is passed, empty when absent.
     */
    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun onReceived(payload: ByteArray)

    override fun onReceive(msgType: Int, data: ByteArray) {
        onReceived(DiPushListener.payloadOf(msgType, data, getMsgTypeEnum().value, getPayloadTypeEnum()?.value) ?: return)
    }
}
