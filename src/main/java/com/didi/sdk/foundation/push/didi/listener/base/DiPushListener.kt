package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.squareup.wire.Wire

/**
 * Listener of the messages on the push long connection; each listener picks the messages it reads.
 */
@ServiceProviderInterface
interface DiPushListener {

    fun onReceive(msgType: Int, data: ByteArray)

    companion object {
        @JvmField
        val WIRE = Wire()

        /**
         * The part of a [msgType] message meant for a listener of ([type], [payloadType]): the whole message when
         * [payloadType] is null, else the payload of the app push message of that type; null when not meant for it.
         */
        @JvmStatic
        fun payloadOf(msgType: Int, data: ByteArray, type: Int, payloadType: Int?): ByteArray? {
            if (msgType != type) return null
            if (payloadType == null) return data
            val msg = WIRE.parseFrom(data, PushMsg::class.java)
            return if (msg.type == payloadType) msg.payload?.toByteArray() ?: ByteArray(0) else null
        }
    }
}
