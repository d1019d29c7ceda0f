/*
 * Reads dimension resources of the application context.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.business.api.ContextProviderService

/**
 * 读取应用资源
 */
object ResourcesHelper {

    /**
     * The pixel value unrounded; getDimensionPixelSize below rounds it to an int.
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = ContextProviderService.appContext.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = ContextProviderService.appContext.resources.getDimensionPixelSize(id)
}
