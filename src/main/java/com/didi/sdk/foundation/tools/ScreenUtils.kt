package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes

/**
 * Screen sizes of the app's dimension resources.
 */
object ScreenUtils {

    /** The size of the dimension resource [id] in pixels. */
    @JvmStatic
    fun dp2px(@DimenRes id: Int): Int = ResourceUtils.getDimensionPixelSize(id)
}
