/*
 * Sends a local broadcast whose intent carries only the action, with no extras, to receivers in
 * this process.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * Sends in-app (local) broadcasts.
 */
object BroadcastUtils {

    @JvmStatic
    fun sendBroadcast(action: String) {
        LocalBroadcastManager.getInstance(ContextProviderService.appContext).sendBroadcast(Intent(action))
    }
}
