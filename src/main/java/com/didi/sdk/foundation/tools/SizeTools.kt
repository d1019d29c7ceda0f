/*
 * Converts dp by the system display density, or reads a dimension resource in pixels.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import androidx.annotation.DimenRes
import com.didi.sdk.business.api.ContextProviderService

/**
 * 尺寸换算
 */
object SizeTools {

    /**
     * Adding 0.5 rounds positive values: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getDimenPx(@DimenRes dimenRes: Int): Int =
        ContextProviderService.appContext.resources.getDimensionPixelSize(dimenRes)
}
