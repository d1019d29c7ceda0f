package com.didi.sdk.tools.utils

/**
 * Tells a repeated click apart from a deliberate one.
 */
object ClickUtils {

    /** True when the previous click came too shortly before ([FastClickUtil]). */
    @JvmStatic
    fun isFastClick(): Boolean = FastClickUtil.isFastClick()

    /** True when this tap is the second of a double tap ([com.peltelin.driver.util.ClickUtils]). */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = com.peltelin.driver.util.ClickUtils.isFastDoubleClick()
}
