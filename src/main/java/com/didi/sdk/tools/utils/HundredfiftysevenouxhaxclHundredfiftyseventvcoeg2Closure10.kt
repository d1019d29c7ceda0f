/*
 * Holds one Float pixel size and, when invoked with a span plus start and end indices, hands all
 * four to SpanUtils.setSymbolFontSizeInPx.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Description: Symbol - FontSize function in PX
 */
class HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure10(private val symbolFontSizeInPx: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // No unit flag is passed here, unlike the Int variants that also carry isDp.
        return SpanUtils.setSymbolFontSizeInPx(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSizeInPx
        )
    }
}
