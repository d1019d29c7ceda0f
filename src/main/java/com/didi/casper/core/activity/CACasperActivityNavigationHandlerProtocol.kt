/*
 * Defines the handler contract for activity navigation, where every method has a default body, so
 * an implementation overrides only what it supports. push, pop and popToRoot all take an optional
 * activity, options map and result callback.
 */
package com.didi.casper.core.activity

import android.app.Activity
import com.didi.casper.core.base.protocol.CAResponseCallback

interface CACasperActivityNavigationHandlerProtocol {
    // push
    fun push(activity: Activity? = null,
                     options: Map<String, Any?>?=null,
             callback: CAResponseCallback? = null) {}

    // pop
    fun pop(activity: Activity? = null,
            options: Map<String, Any?>? = null,
            callback: CAResponseCallback? = null) {}

    // popToRoot
    fun popToRoot(activity: Activity? = null,
                  options: Map<String, Any?>?=null,
                  callback: CAResponseCallback? = null) {}

    // queryInfoForActivity
    fun queryInfoForActivity(
        activity: Activity?): Map<String, Any?> {
        // By default this returns an empty map rather than null.
        return mapOf()
    }

    // setStatusBarStyle
    fun setStatusBarStyle(activity: Activity? = null, style: String?) {}

    /**
     * By default this does nothing with the activity.
     */
    fun setStatusBarBgLightning(activity: Activity?) {

    }
}
