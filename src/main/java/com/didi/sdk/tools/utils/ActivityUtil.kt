package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Activity state checks.
 */
object ActivityUtil {

    /** True when [activity] can no longer show anything (null, finishing or destroyed). */
    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean = ActivityUtils.isDestroyed(activity)

    /** True when [activity] is gone (null, finishing or destroyed). */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = ActivityUtils.isDestroyed(activity)
}
