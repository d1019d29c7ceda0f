/*
 * Builds the foreground notifications for the push connecting, connected and disconnected states.
 * Each create method looks up an optional title provider through the PushService config callback.
 * It uses that provider's title for the state when StringUtils.isEmpty does not report it empty,
 * and otherwise falls back to the bundled string resource for that state.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.utils.StringUtils

/**
 * Producing default push service notification.
 */
open class DefaultPushNotificationProvider : PushNotificationProvider {
    /**
     * @return a notification for pushing connecting state
     */
    override fun createForPushConnecting(): Notification? {
        // The provider may be null, and the safe call then hands a null title to
        // StringUtils.isEmpty, which sends it down the same resource branch as an empty title.
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.getPushConnectingTitle())) {
            NotificationHelper.createNotification(R.string.push_notification_connecting_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.getPushConnectingTitle()!!, false)
    }

    /**
     * @return a notification for pushing connected state
     */
    override fun createForPushConnected(): Notification? {
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.getPushConnectedTitle())) {
            NotificationHelper.createNotification(R.string.push_notification_connected_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.getPushConnectedTitle()!!, false)
    }

    /**
     * @return a notification for pushing Disconnected state
     */
    override fun createForPushDisconnected(): Notification? {
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.getPushDisconnectedTitle())) {
            NotificationHelper.createNotification(R.string.push_notification_offline_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.getPushDisconnectedTitle()!!, false)
    }

    /**
     * Walks from the PushService instance to its config and then to that config's callback. The
     * non-local return inside the innermost run hands back the callback's provider, and a null at
     * any step falls through to the final null.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        PushService.getInstance().run {
            config?.run {
                callback?.run {
                    // Inside callback.run the innermost implicit receiver is callback, so this
                    // name resolves to the callback's member rather than recursing into this
                    // method.
                    return getNotificationConfigProvider()
                }
            }
        }
        return null
    }
}
