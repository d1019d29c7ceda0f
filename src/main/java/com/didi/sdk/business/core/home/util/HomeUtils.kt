package com.didi.sdk.business.core.home.util

/**
 * Helpers of the home cards.
 */
object HomeUtils {

    /** Tracks the home reward list "all" entry. */
    object Tracker {
        @JvmStatic
        fun track() = com.peltelin.driver.util.Tracker.report()
    }
}
