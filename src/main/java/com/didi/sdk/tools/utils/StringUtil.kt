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

    /** [text] as HTML with its "{...}" parts in a font of [color]. */
    @JvmStatic
    fun highlight(text: String?, color: Int): String =
        (text ?: "").replace("{", "<font color=\"#%06X\">".format(color and 0xFFFFFF)).replace("}", "</font>")
}
