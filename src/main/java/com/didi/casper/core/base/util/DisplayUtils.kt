/*
 * Converts dp to whole pixels, rounding half up, e.g. 10dp at density 2.75 gives 27.5+0.5, so 28.
 * System resources are used before the app context is set.
 */
package com.didi.casper.core.base.util

import android.content.res.Resources

/**
 * dp 转 px
 */
fun dp2px(dp: Float): Int {
    val density = (CasperUtils.applicationContext?.resources ?: Resources.getSystem()).displayMetrics.density
    return (dp * density + 0.5f).toInt()
}
