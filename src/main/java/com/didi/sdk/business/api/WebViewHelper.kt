package com.didi.sdk.business.api

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Follows the activity that shows a web page and whether its page has finished loading.
 */
object WebViewHelper {

    @JvmStatic
    fun getInstance(): WebViewHelper = this

    private var bound: WeakReference<Activity>? = null
    private var finished = false

    fun bindActivity(activity: Activity?) {
        bound = activity?.let { WeakReference(it) }
        finished = false
    }

    fun pageFinished(activity: Activity?) {
        if (activity != null && bound?.get() === activity) finished = true
    }
}
