package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager

class ToolsUtils {

    object Helpers {

        /** True when one of the app's processes is in the foreground. */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            return am.runningAppProcesses?.any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false
        }

        /** True when the screen is on (interactive). */
        @JvmStatic
        fun isScreenOn(context: Context): Boolean {
            val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
            return pm.isInteractive
        }
    }
}
