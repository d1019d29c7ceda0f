/*
 * A field-free singleton function that forwards a span and its start and end indices to
 * SpanUtils.setSymbol.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Description: Symbol function
 */
object HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure5 : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Its body matches HundredfiftysevenouxhaxclHundredfiftyseventvcoeg2Closure4, so both
        // objects give the same result for the same arguments.
        return SpanUtils.setSymbol(srcSpanNoEmpty, startIndex, endIndex)
    }
}
