/*
 * Handles only app push messages: each is decoded as a PushMsg, and its payload goes first to
 * every listener whose target type equals the message's type, then to every handler of that type.
 * The payload is passed as UTF-8 text, or null when the message has none. Listeners come from SPI
 * and can be added or removed later; handlers are fixed at construction.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.PushHandler
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.log.OLog
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the text payload of each app push message to the [CommonDiPushListener]s of its type (loaded by SPI or
 * added at run time) and to the [PushHandler]s of its type (loaded by SPI).
 */
open class CommonDiPushListenerInner : DiPushListener {

    /**
     * A copy-on-write set ignores duplicates, and each dispatch iterates a snapshot, so changes
     * made during a dispatch apply from the next message.
     */
    private val _listeners = CopyOnWriteArraySet(ServiceLoader.load(CommonDiPushListener::class.java).toList())

    private val _handlers = ServiceLoader.load(PushHandler::class.java).toList()

    fun addListener(listener: CommonDiPushListener) {
        _listeners.add(listener)
    }

    fun removeListener(listener: CommonDiPushListener) {
        _listeners.remove(listener)
    }

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != MsgType.kMsgTypeAppPushMessageReq.value) return
        // A malformed message throws here, uncaught, before any listener runs.
        val msg = DiPushListener.WIRE.parseFrom(data, PushMsg::class.java)
        for (listener in _listeners) {
            if (listener.getTargetMsgType() != msg.type) continue
            try {
                listener.onReceived(msg.payload?.utf8())
            } catch (e: Throwable) {
                OLog.e("CommonDiPushListenerInner", "Failed to handle push ${msg.type}. " + e.localizedMessage)
            }
        }
        for (handler in _handlers) {
            if (handler.getType() != msg.type) continue
            // Only Exception is caught here, while the listener loop catches any Throwable, so an
            // Error from a handler reaches the caller.
            try {
                handler.handle(msg.payload?.utf8())
            } catch (e: Exception) {
                OLog.e("CommonDiPushListenerInner", "Failed to handle push ${msg.type}. " + e.localizedMessage)
            }
        }
    }
}
