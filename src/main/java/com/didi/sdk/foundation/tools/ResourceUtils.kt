/*
 * Reads strings and dimension pixel sizes from the application context's resources. dimenPx and
 * the Int extension below both forward to getDimensionPixelSize.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.ContextProviderService

/**
 * Reads the app's resources.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextProviderService.appContext.getString(id)

    /**
     * A nonzero size rounds to at least one pixel.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = ContextProviderService.appContext.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dimenPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)
}

/** The pixel size of this dimension resource. */
fun Int.toPixelSize(): Int = ResourceUtils.getDimensionPixelSize(this)
