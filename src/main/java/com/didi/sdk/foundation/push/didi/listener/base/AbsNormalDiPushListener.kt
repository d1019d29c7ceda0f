/*
 * Selects bytes through DiPushListener.payloadOf, then decodes them with the shared Wire instance
 * into the subclass's message class before calling onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Listener of one protobuf message (or app push payload) type, handed over decoded.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    override fun onReceive(msgType: Int, data: ByteArray) {
        val payload = DiPushListener.payloadOf(msgType, data, getMsgTypeEnum().value, getPayloadTypeEnum()?.value) ?: return
        // A parse failure throws to the caller, uncaught.
        onReceived(DiPushListener.WIRE, DiPushListener.WIRE.parseFrom(payload, getPayloadMsgTypeClazz()))
    }
}
