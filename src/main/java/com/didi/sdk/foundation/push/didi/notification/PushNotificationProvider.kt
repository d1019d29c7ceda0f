package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * Gives the notifications the push connection shows for its states.
 */
@ServiceProviderInterface
interface PushNotificationProvider {
    fun createForPushConnecting(): Notification?
    fun createForPushConnected(): Notification?
    fun createForPushDisconnected(): Notification?
}
