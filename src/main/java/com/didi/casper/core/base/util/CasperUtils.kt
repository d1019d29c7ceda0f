/*
 * Holds the app context that the SDK's helpers read; it is null until setApplicationContext runs.
 */
package com.didi.casper.core.base.util

import android.content.Context

object CasperUtils {

    var applicationContext: Context? = null
        private set

    fun setApplicationContext(context: Context) {
        applicationContext = context
    }
}
