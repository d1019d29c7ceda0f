/*
 * Captures one color Int and, as a three-argument function, sends each span and index range with
 * that color to SpanUtils.setSymbolColor, returning its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Description: Symbol - Color function
 */
class HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure7(private val color: Int) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpanUtils.setSymbolColor(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}
