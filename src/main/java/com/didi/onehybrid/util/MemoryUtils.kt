/*
 * Asks ActivityManager whether the system reports low memory, answering false before the engine
 * has a context.
 */
package com.didi.onehybrid.util

import android.app.ActivityManager
import android.content.Context
import com.didi.onehybrid.FusionEngine
import com.peltelin.driver.util.SystemServices

object MemoryUtils {

    /** 系统是否处于低内存状态 */
    fun isLowMemory(): Boolean {
        val context = FusionEngine.context ?: return false
        val activityManager = SystemServices.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // A fresh MemoryInfo is filled by getMemoryInfo before lowMemory is read.
        return ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }.lowMemory
    }
}
