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
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.connectingContent)) {
            NotificationHelper.createNotification(R.string.push_notification_connecting_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.connectingContent!!, false)
    }

    /**
     * @return a notification for pushing connected state
     */
    override fun createForPushConnected(): Notification? {
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.connectedContent)) {
            NotificationHelper.createNotification(R.string.push_notification_connected_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.connectedContent!!, false)
    }

    /**
     * @return a notification for pushing Disconnected state
     */
    override fun createForPushDisconnected(): Notification? {
        val pushNotificationConfig = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(pushNotificationConfig?.disconnectedContent)) {
            NotificationHelper.createNotification(R.string.push_notification_offline_content, false)
        } else NotificationHelper.createNotification(pushNotificationConfig?.disconnectedContent!!, false)
    }

    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        PushService.getInstance().run {
            config?.run {
                notificationConfig?.run {
                    return notificationConfigProvider
                }
            }
        }
        return null
    }
}
