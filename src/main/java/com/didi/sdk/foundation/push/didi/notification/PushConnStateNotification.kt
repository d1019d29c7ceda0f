/*
 * Keeps the push connection service in the foreground with a notification matching the connection
 * state, and sends a matching online or offline broadcast. show maps the state code to one of
 * three private show methods, which redirect to each other based on PushSwitch.isPushEnabled. When
 * push is enabled every state ends in the connected notification, and when it is disabled a
 * connected request falls back to the connecting one. Every notification reuses one id, so each
 * call replaces the previous foreground notification, and cancelAll removes it by that id.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.foundation.push.didi.PushSwitch
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didichuxing.foundation.spi.ServiceFinder

/**
 * Manage the notification for Push Service
 */
class PushConnStateNotification {
    /**
     * Resolved once, on first use: an implementation registered through ServiceFinder if one is
     * found, otherwise the default provider.
     */
    private val _provider: PushNotificationProvider by lazy {
        ServiceFinder.getService(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
    }

    /**
     * Show push notification.
     *
     * @param state           push connection state: -1 disconnected, 0 connecting, 1 connected
     * @param pushConnService service run the connection
     */
    fun show(state: Int, pushConnService: Service) {
        // Codes other than -1, 0 and 1 are treated as connecting. For example, show(1) with push
        // disabled goes from connected to connecting and ends with the connecting notification and
        // the offline broadcast.
        when (state) {
            0 -> showConnectingNotification(pushConnService)
            1 -> showConnectedNotification(pushConnService)
            -1 -> showDisconnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    private fun showConnectedNotification(pushConnService: Service) {
        if (!PushSwitch.isPushEnabled) {
            // push is disabled
            showConnectingNotification(pushConnService)
            return
        }
        val notification = _provider.createForPushConnected()
        notification?.run {
            try {
                PushLog.info(TAG, "showConnectedNotification: stopForeground")
                // Stopping with removal and then starting with the same id swaps the visible
                // notification. An exception from either call is reported and logged, and the
                // broadcast below is still sent.
                pushConnService.stopForeground(true)
                PushLog.info(TAG, "showConnectedNotification: startForeground")
                pushConnService.startForeground(notificationId, this)
            } catch (e: Exception) {
                ErrorReporter.getInstance().reportError("PushConnStateNotification", e)
                PushLog.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        // Sent even when the provider returned no notification.
        sendPushConnectedBroadcast()
    }

    private fun showDisconnectedNotification(pushConnService: Service) {
        if (PushSwitch.isPushEnabled) {
            // push is enabled
            showConnectedNotification(pushConnService)
            return
        }
        val notification = _provider.createForPushDisconnected()
        notification?.run {
            try {
                PushLog.info(TAG, "showDisconnectedNotification: stopForeground")
                pushConnService.stopForeground(true)
                PushLog.info(TAG, "showDisconnectedNotification: startForeground")
                pushConnService.startForeground(notificationId, this)
            } catch (e: Exception) {
                ErrorReporter.getInstance().reportError("PushConnStateNotification", e)
                PushLog.error(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        sendPushDisconnectedBroadcast()
    }

    private fun showConnectingNotification(pushConnService: Service) {
        if (PushSwitch.isPushEnabled) {
            // push is enabled
            showConnectedNotification(pushConnService)
            return
        }
        val notification = _provider.createForPushConnecting()
        notification?.run {
            try {
                PushLog.info(TAG, "showConnectingNotification: stopForeground")
                pushConnService.stopForeground(true)
                PushLog.info(TAG, "showConnectingNotification: startForeground")
                pushConnService.startForeground(notificationId, this)
            } catch (e: Exception) {
                ErrorReporter.getInstance().reportError("PushConnStateNotification", e)
                PushLog.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // Connecting counts as offline for listeners, so it sends the same broadcast as the
        // disconnected state.
        sendPushDisconnectedBroadcast()
    }

    private fun sendPushConnectedBroadcast() {
        BroadcastUtils.sendBroadcast(
                "action_link_state_online")
    }

    private fun sendPushDisconnectedBroadcast() {
        BroadcastUtils.sendBroadcast(
                "action_link_state_offline")
    }

    companion object {

        private const val TAG = "PushNotification -> "

        /**
         * Taken from the class object's hash, so it stays the same for the process lifetime and is
         * shared by startForeground and cancelAll.
         */
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelAll() {
            NotificationHelper.cancel(notificationId)
        }
    }
}
