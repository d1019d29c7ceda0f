/*
 * Reads strings and dimension pixel sizes from the application context's resources on each call.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ContextProviderService

/**
 * Reads the app's resources.
 */
object ResourceUtil {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextProviderService.appContext.getString(id)

    /**
     * Rounded to whole pixels, and at least one pixel for a nonzero size.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = ContextProviderService.appContext.resources.getDimensionPixelSize(id)
}
