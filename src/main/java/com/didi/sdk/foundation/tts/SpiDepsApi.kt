/*
 * Gives Java callers static access to the app context, login-state listeners and the debug and
 * warning logs, each through a service singleton from getInstance. Every call fetches the
 * singleton again rather than keeping a reference.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LogService
import kotlin.jvm.JvmStatic

/**
 * SPI 跨仓库获取依赖调用
 */
class SpiDepsApi {
    companion object {

        @JvmStatic
        fun getAppContext(): Context = ContextProviderService.getInstance().appContext

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) =
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)


        // The throwable is accepted but not passed on to the debug log
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg)
        }

        /**
         * JvmOverloads adds a msg-only overload for Java that passes a null throwable on to the
         * warning log.
         */
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().warning(msg, throwable)
        }
    }
}
