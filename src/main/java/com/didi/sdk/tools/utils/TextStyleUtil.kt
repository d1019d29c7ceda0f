package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.core.home.util.HtmlUtils

/**
 * Styled text of a message: its marked parts bold in the theme colour, as [HtmlUtils.toSpannedThemed] makes them.
 */
object TextStyleUtil {

    @JvmStatic
    fun parseStyledText(content: String, context: Context): CharSequence = HtmlUtils.toSpannedThemed(content, true)
}
