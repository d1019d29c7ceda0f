package com.didi.sdk.tools.utils

/**
 * String helpers (the nullable forms of [StringUtils]).
 */
object StringUtil {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = StringUtils.isEmpty(s)

    /** [text] with its "{...}" parts shown in [color]; [text] as is when there is no color. */
    @JvmStatic
    fun highlight(text: String?, color: String?): CharSequence =
        if (color == null || color.isEmpty()) text ?: "" else StringUtils.highlight(text ?: "", color)
}
