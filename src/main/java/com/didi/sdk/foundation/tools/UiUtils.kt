package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ContextProviderService

/**
 * 视图工具：颜色解析、dp 换算、渐变背景
 */
object UiUtils {

    /** The color [color] ("#RRGGBB"), or the color resource [defaultColor] when it is missing or malformed. */
    @JvmStatic
    fun parseColor(color: String?, @ColorRes defaultColor: Int): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        ContextCompat.getColor(ContextProviderService.appContext, defaultColor)
    }

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp2pxFloat(dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2pxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Fills [drawable] with [colors] (one plain color, or a gradient along [orientation]) and the four corner radii. */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, colors: List<String>, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): GradientDrawable {
        val colorInts = colors.map { Color.parseColor(it) }
        if (colorInts.size == 1) drawable.setColor(colorInts[0]) else drawable.colors = colorInts.toIntArray()
        drawable.orientation = orientation
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return drawable
    }
}
