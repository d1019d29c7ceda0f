/*
 * Forwards to ActionCenter.sendAction, but here the intent callback is required.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent

/**
 * 发送应用内动作（同 [ActionCenter]）
 */
object ActionHelper {

    @JvmStatic
    fun sendAction(action: String, config: (Intent) -> Unit) {
        ActionCenter.sendAction(action, config)
    }
}
