package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * Tells a repeated click apart from a deliberate one.
 */
class FastClickUtil {
    companion object {
        private const val MIN_CLICK_INTERVAL = 500L
        private var lastClickTime = 0L

        /** True when the previous click came less than [MIN_CLICK_INTERVAL] ms ago. */
        @JvmStatic
        @Synchronized
        fun isFastClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            val fast = lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL
            lastClickTime = now
            return fast
        }
    }
}
