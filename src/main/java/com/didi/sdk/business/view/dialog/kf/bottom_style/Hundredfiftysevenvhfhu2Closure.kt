package com.didi.sdk.business.view.dialog.kf.bottom_style

import com.didi.sdk.tools.utils.ScreenUtils

/**
 * Half of the screen density, rounded to whole pixels.
 */
internal object Hundredfiftysevenvhfhu2Closure : () -> Int {
    override fun invoke(): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, a density of 3.0
        // gives 1.5 + 0.5 = 2.
        return ((ScreenUtils.density) * 0.5f + 0.5f).toInt()
    }
}
