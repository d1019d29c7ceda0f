/*
 * Builds an intent with the action, lets the optional callback fill it, and sends it through
 * LocalBroadcastManager, so only receivers in this process get it.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * 应用内的动作广播（本地广播）
 */
object ActionCenter {

    @JvmStatic
    @JvmOverloads
    fun sendAction(action: String, config: ((Intent) -> Unit)? = null) {
        val intent = Intent(action)
        config?.invoke(intent)
        LocalBroadcastManager.getInstance(ContextProviderService.getInstance().appContext).sendBroadcast(intent)
    }
}
