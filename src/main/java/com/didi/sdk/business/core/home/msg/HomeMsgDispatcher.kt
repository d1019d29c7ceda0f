/*
 * Fans each dispatched message out. A converted copy goes to MsgBox first, then every registered
 * listener receives the original object, on the caller's thread.
 */
package com.didi.sdk.business.core.home.msg

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.MsgBox
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the home messages received (old message centre) to the message box and the home pages listening.
 */
object HomeMsgDispatcher {

    fun interface OnHomeMsgListener {
        fun onHomeMsg(msg: HHHomeMsg)
    }

    /**
     * A second register of the same listener is ignored. A listener may register or unregister
     * during dispatch without breaking the loop, which walks a snapshot.
     */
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
    fun dispatch(msg: HHHomeMsg) {
        // Converts by a JSON round trip under HHHomeMsg's @SerializedName keys, with mUid written
        // as "mUid". Only fields whose names HomeMsg reads carry over to the copy.
        MsgBox.add(Gson().let { it.fromJson(it.toJson(msg), HomeMsg::class.java) })
        for (listener in listeners) {
            listener.onHomeMsg(msg)
        }
    }
}
