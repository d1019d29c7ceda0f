package com.didi.sdk.tools.utils

/**
 * The screen's size and density, as [ScreenUtil] reads them.
 */
object ScreenUtils {

    val density: Float
        get() = ScreenUtil.displayInfo.density

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtil.getWindowWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtil.getWindowHeight()
}
