/*
 * Provides chainable SpannableString extensions that each attach one style span to the half-open
 * range [startIndex, endIndex) and return the same string. The SpannableUtils helpers search for a
 * text fragment and style the match through these extensions. They act only on the first
 * occurrence and do nothing when the fragment is absent.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

fun CharSequence?.isNullOrEmpty(): Boolean {
    // Delegates to StringUtils.isNullOrEmpty, so the result follows that method's rules.
    return StringUtils.isNullOrEmpty(this)
}

fun SpannableString.applyScaleStyle(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    this.setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


fun SpannableString.applyFontSizeStyle(startIndex: Int, endIndex: Int,
                                       symbolFontSize: Int, isDp: Boolean= false): SpannableString {
    // With isDp false the size is read as pixels; with true it is read as density-independent
    // pixels.
    this.setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int): SpannableString {
    this.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.applyVerticalCenterAlignStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    this.setSpan(TextSpans.VerticalCenterAlignSpan(symbolFontSizeInPx), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.applyHighLightStyle(startIndex: Int, endIndex: Int, color: Int): SpannableString {
    this.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 按文字片段设置样式
 */
object SpannableUtils {

    /** 该片段加粗 */
    @JvmStatic
    fun applyStyle(span: SpannableString, text: String) {
        // indexOf finds only the first match, e.g. in "1 of 1" with text "1" only index 0 to 1 is
        // bolded.
        val start = span.indexOf(text)
        if (start >= 0) span.applyBoldStyle(start, start + text.length)
    }

    /** 该片段的字号（像素） */
    @JvmStatic
    fun setTextSize(span: SpannableString, text: String, sizePx: Float) {
        val start = span.indexOf(text)
        // toInt truncates, e.g. 15.9f becomes 15; isDp keeps its default false, so the value is
        // taken as pixels.
        if (start >= 0) span.applyFontSizeStyle(start, start + text.length, sizePx.toInt())
    }
}
