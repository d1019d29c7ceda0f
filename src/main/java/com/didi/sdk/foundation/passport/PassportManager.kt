/*
 * Gives the passport module a logger that writes through the app log service under one tag, and
 * the app context.
 */
package com.didi.sdk.foundation.passport

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

/**
 * The passport module's dependencies: its logger and the app context.
 */
object PassportManager {
    private const val TAG = "Passport"

    val logger = Logger()

    val appHolder = AppHolder()

    class Logger {
        fun info(msg: String) = LogService.getInstance().info(TAG, msg)

        fun error(msg: String) = LogService.getInstance().error(TAG, msg)
    }

    class AppHolder {
        /**
         * This is a getter, so each read asks the context provider anew.
         */
        val context: Context get() = ContextProviderService.appContext
    }
}
