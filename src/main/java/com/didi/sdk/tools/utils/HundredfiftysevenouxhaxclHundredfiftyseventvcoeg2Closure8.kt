/*
 * Captures one Float scale and, when invoked, sends the span, start index, end index and that
 * scale to SpanUtils.setSymbolScale.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Description: Symbol - Scale function
 */
class HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure8(private val symbolScale: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The returned span is whatever SpanUtils.setSymbolScale returns.
        return SpanUtils.setSymbolScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
    }
}
