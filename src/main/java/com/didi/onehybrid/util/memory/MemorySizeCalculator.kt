/*
 * Works out a memory cache size once, when the object is built. The size is a tenth of the app's
 * per-process memory class in bytes, or 1 when caching is turned off by flag, the context is null,
 * or the device counts as low-memory. The value is logged in init and read through
 * memoryCacheSize.
 */
package com.didi.onehybrid.util.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.didi.onehybrid.util.MemoryFlags
import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.util.SystemServices

class MemorySizeCalculator(private val context: Context?) {
    private val TAG: String = "MemorySizeCalculator"

    /**
     * Worked example: a memory class of 256 MB is 268435456 bytes, and times 0.1 this rounds to
     * 26843546.
     */
    private val maxSize: Int =
        if (MemoryFlags.isMemoryCacheDisabled()) 1 else getMaxSize(context, 0.1f, 0.0f)

    init {
        FusionLog.log(TAG, "memoryCacheSize \uFF1A $maxSize")
    }

    private fun getMaxSize(context: Context?, maxSizeMultiplier: Float, lowMemoryMaxSizeMultiplier: Float): Int {
        if (context == null) return 1
        val activityManager = SystemServices.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is given in megabytes, so it is scaled to bytes before the multiplier is
        // applied.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        val isLowMemoryDevice = isLowMemoryDevice(activityManager);
        if (isLowMemoryDevice) {
            return 1
        }
        return Math.round(memoryClassBytes * maxSizeMultiplier)
    }

    val memoryCacheSize: Int
        get() = maxSize

    // Devices before KitKat are always treated as low-memory devices.
    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activityManager.isLowRamDevice
        } else true
    }

}
