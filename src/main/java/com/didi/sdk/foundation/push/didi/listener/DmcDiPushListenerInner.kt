/*
 * The base class decodes each app push of the unified payload type as a UnifyReq. This class hands
 * it to every SPI listener whose target types include the message's numeric msg_type. A failing
 * listener is logged, and the rest still run.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.Payload
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.OLog
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire

/**
 * Hands each unified (DMC) protobuf push to the [DmcDiPushListener]s (loaded by SPI) of its message type.
 */
class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    private val _listeners = ServiceLoader.load(DmcDiPushListener::class.java).toList()

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeUnifyReq

    override fun getPayloadMsgTypeClazz(): Class<UnifyReq> = UnifyReq::class.java

    override fun onReceived(wire: Wire, msg: UnifyReq) {
        for (handler in _listeners) {
            // A missing or non-numeric msg_type, or null target types, skips the listener; for
            // example "1024" matches targets [1024], and "abc" matches none.
            if (handler.getTargetMsgTypes()?.contains(msg.msg_type?.toIntOrNull() ?: continue) != true) continue
            dispatch(handler, msg)
        }
    }

    /**
     * Generic so the Payload is built with the listener's own type T; any Exception from building
     * or reading it, or from the listener, is logged.
     */
    private fun <T> dispatch(handler: DmcDiPushListener<T>, msg: UnifyReq) {
        try {
            handler.onReceived(Payload(msg.msg_type, msg.msg_body, handler).dmcMsg)
        } catch (e: Exception) {
            OLog.e("DmcDiPushListenerInner", "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }
}
