/*
 * Captures an Int font size and an isDp flag once, then acts as a three-argument function that
 * applies both to whichever span and index range it receives.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Description: Symbol - FontSize function
 */
class HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure(private val symbolFontSize: Int, private val isDp: Boolean) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Both captured values go to SpanUtils unchanged, and its return value is passed straight
        // back.
        return SpanUtils.setSymbolFontSize(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSize,
            isDp
        )
    }
}
