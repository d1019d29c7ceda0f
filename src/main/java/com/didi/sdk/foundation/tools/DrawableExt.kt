package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import androidx.annotation.DimenRes
import com.didi.sdk.business.api.ContextProviderService

/** The size of the dimension resource [dimenRes] in pixels. */
fun dp2px(@DimenRes dimenRes: Int): Float = ContextProviderService.appContext.resources.getDimension(dimenRes)

/** Fills this drawable with a gradient from [startColor] to [endColor], rounding the two top corners. */
fun GradientDrawable.setGradient(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation,
    topLeftRadius: Float,
    topRightRadius: Float
): GradientDrawable {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0f, 0f, 0f, 0f)
    return this
}
