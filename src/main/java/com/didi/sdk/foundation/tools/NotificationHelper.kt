/*
 * Each create call first makes sure the channel exists on Android O and later. It then builds a
 * notification titled with the app label and showing the app icon. Nothing is posted here; cancel
 * removes a notification posted elsewhere, by its id.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProviderService

/**
 * Builds the app's plain text notifications (on one channel) and cancels them.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "driver_common"

    private val context: Context get() = ContextProviderService.appContext

    @JvmStatic
    fun createNotification(@StringRes contentId: Int, autoCancel: Boolean): Notification =
        createNotification(context.getString(contentId), autoCancel)

    @JvmStatic
    fun createNotification(content: String, autoCancel: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again does not recreate the channel; Android only
            // updates its name.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager),
                    NotificationManager.IMPORTANCE_LOW))
        }
        // autoCancel true dismisses the notification on tap; false makes it ongoing, so the user
        // cannot swipe it away.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .setOngoing(!autoCancel)
            .build()
    }

    @JvmStatic
    fun cancel(id: Int) = NotificationManagerCompat.from(context).cancel(id)
}
