/*
 * Opens the system wireless settings screen from any kind of context.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * 打开系统网络设置页
 */
object SettingsUtils {

    @JvmStatic
    fun openSettings(context: Context, extra: Any?) {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        // Without an activity there is no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
