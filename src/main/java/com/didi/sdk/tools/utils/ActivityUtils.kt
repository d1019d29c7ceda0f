package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Activity helpers.
 */
object ActivityUtils {

    /** True when there is no [activity] to show anything on: null, finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
