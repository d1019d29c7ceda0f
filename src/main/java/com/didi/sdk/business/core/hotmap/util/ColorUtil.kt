package com.didi.sdk.business.core.hotmap.util

import android.graphics.Color

/** Colors the hot-map server sends as strings ("#RRGGBB"). */
object ColorUtil {

    /** [color] with [alpha] (0f..1f) applied; transparent when [color] is no color. */
    @JvmStatic
    fun parseColor(color: String?, alpha: Float): Int {
        if (color.isNullOrEmpty()) return Color.TRANSPARENT
        val parsed = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return Color.TRANSPARENT
        }
        return com.didi.sdk.tools.utils.ColorUtil.getColorWithAlpha(parsed, alpha)
    }
}
