package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Foreground checks.
 */
object ForegroundUtils {

    object AppProcess {
        /** True when this app's process is shown in front of the user. */
        @JvmStatic
        fun isForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            return am.runningAppProcesses?.any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false
        }
    }
}
