package com.didi.sdk.business.core.home.msg

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the home messages received (old message centre) to the home pages listening.
 */
object HomeMsgDispatcher {

    fun interface OnHomeMsgListener {
        fun onHomeMsg(msg: HHHomeMsg)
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
    fun dispatch(msg: HHHomeMsg) {
        for (listener in listeners) {
            listener.onHomeMsg(msg)
        }
    }
}
