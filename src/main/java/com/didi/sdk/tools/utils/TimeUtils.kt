package com.didi.sdk.tools.utils

/**
 * Time helpers.
 */
class TimeUtils {
    companion object {
        private const val MIN_INTERVAL = 60 * 1000L

        /** [interval] in ms, raised to at least one minute so that a bad setting can't flood the server. */
        @JvmStatic
        fun adjustInterval(interval: Long): Long = maxOf(interval, MIN_INTERVAL)
    }
}
