/*
 * Java-callable wrappers: each forwards the span and its [startIndex, endIndex) range to one
 * styling extension and returns that extension's result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * Styles the symbol (the range [startIndex, endIndex)) of a text with the span styles of SpannableUtils.kt.
 */
object SpanUtils {

    @JvmStatic
    fun setSymbol(span: SpannableString, startIndex: Int, endIndex: Int): SpannableString =
        span.applyBoldStyle(startIndex, endIndex)

    @JvmStatic
    fun setSymbolColor(span: SpannableString, startIndex: Int, endIndex: Int, color: Int): SpannableString =
        span.applyHighLightStyle(startIndex, endIndex, color)

    @JvmStatic
    fun setSymbolScale(span: SpannableString, startIndex: Int, endIndex: Int, scale: Float): SpannableString =
        span.applyScaleStyle(startIndex, endIndex, scale)

    /**
     * isDp goes through unchanged along with fontSize.
     */
    @JvmStatic
    fun setSymbolFontSize(span: SpannableString, startIndex: Int, endIndex: Int, fontSize: Int, isDp: Boolean): SpannableString =
        span.applyFontSizeStyle(startIndex, endIndex, fontSize, isDp)

    /**
     * The pixel size goes to the vertical-centre style, not to the font-size style used above.
     */
    @JvmStatic
    fun setSymbolFontSizeInPx(span: SpannableString, startIndex: Int, endIndex: Int, fontSizeInPx: Float): SpannableString =
        span.applyVerticalCenterAlignStyle(startIndex, endIndex, fontSizeInPx)
}
