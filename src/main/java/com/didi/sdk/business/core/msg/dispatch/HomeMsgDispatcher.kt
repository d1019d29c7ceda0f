package com.didi.sdk.business.core.msg.dispatch

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.MsgBox
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the home messages received (new message centre) to the message box and the home pages listening.
 */
object HomeMsgDispatcher {

    fun interface OnHomeMsgListener {
        fun onHomeMsg(msg: HomeMsg)
    }

    private val listeners = CopyOnWriteArraySet<OnHomeMsgListener>()

    @JvmStatic
    fun register(listener: OnHomeMsgListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: OnHomeMsgListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        MsgBox.add(msg)
        for (listener in listeners) {
            listener.onHomeMsg(msg)
        }
    }
}
