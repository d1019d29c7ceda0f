/*
 * Resolves a Context toward its Activity by removing one theme-wrapper layer; Activities and any
 * other context kinds come back unchanged.
 */
package com.didi.sdk.foundation.tools.context

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

val Context.activityContext: Context
    get() {
        var currentContext = this
        if (currentContext !is Activity) {
            // Both wrapper types are checked because the AppCompat one is not a subclass of the
            // platform one; nested wrappers yield the inner wrapper.
            when (currentContext) {
                is AppCompatContextThemeWrapper -> currentContext = currentContext.baseContext
                is ContextThemeWrapper -> currentContext = currentContext.baseContext
                else -> return currentContext
            }
        }
        return currentContext
    }
