package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.tools.utils.ForegroundUtils

/**
 * The app's state as the foundation tools see it: its context, the activity on top and whether it is in front.
 */
object AppState {

    @JvmStatic
    fun appContext(): Context = ContextProviderService.getInstance().appContext

    @JvmStatic
    fun topActivity(): Activity? = ContextProviderService.getInstance().currentActivity

    @JvmStatic
    fun isForeground(): Boolean = ForegroundUtils.AppProcess.isForeground(appContext())

    @JvmStatic
    @JvmOverloads
    fun log(msg: String, throwable: Throwable? = null) {
        if (throwable == null) LogService.getInstance().info(msg) else LogService.getInstance().error("AppState", msg, throwable)
    }
}
