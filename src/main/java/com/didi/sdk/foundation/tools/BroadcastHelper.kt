/*
 * Registers, unregisters and sends broadcasts through the process-local LocalBroadcastManager of
 * the application context. Several of these methods forward to the same code.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService

/**
 * 应用内（本地）广播的注册、注销与发送
 */
object BroadcastHelper {

    private fun manager() = LocalBroadcastManager.getInstance(ContextProviderService.appContext)

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        registerReceiver(receiver, actions.asList())
    }

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, actions: List<String>) {
        val filter = IntentFilter()
        // With no actions, the filter matches no intent, so the receiver gets nothing.
        actions.forEach { filter.addAction(it) }
        manager().registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Removes the receiver from every filter it was registered with.
        manager().unregisterReceiver(receiver)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        unregister(receiver)
    }

    @JvmStatic
    fun dispatch(action: String, config: (Intent) -> Intent) {
        // The intent the callback returns is the one sent, so the callback may replace the intent
        // it is given.
        manager().sendBroadcast(config(Intent(action)))
    }

    @JvmStatic
    fun sendAction(action: String, config: (Intent) -> Unit) {
        ActionCenter.sendAction(action, config)
    }
}
