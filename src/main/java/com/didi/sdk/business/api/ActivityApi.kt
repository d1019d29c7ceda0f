package com.didi.sdk.business.api

import android.app.Activity

/** Activity checks for the business pages. */
object ActivityApi {

    @JvmStatic
    fun getInstance(): ActivityApi = this

    /** Whether [activity] can still show UI (present, not finishing, not destroyed). */
    fun isActivityValid(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
