/*
 * Returns the LocalBroadcastManager for the context BroadcastSupport resolves from its context
 * provider, fetched again on each call.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object HundredfiftysevenfxhtoiznClosure3 :
    () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(
            BroadcastSupport.resolve(BroadcastSupport.contextProvider)
        )
    }
}
