/*
 * Null-tolerant string checks plus colouring: highlight walks a text for brace pairs, and
 * applyColor colours each enclosed part as one span.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * String helpers.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(s: CharSequence?): Boolean = isEmpty(s)

    /**
     * Kotlin's == on strings compares content and is true when both are null.
     */
    @JvmStatic
    fun equals(a: String?, b: String?): Boolean = a == b

    /** [s], or "" when it is null. */
    @JvmStatic
    fun getString(s: String?): String = s ?: ""

    /** [text] wholly in [color] ("#RRGGBB"). */
    @JvmStatic
    fun applyColor(text: String?, color: String): CharSequence {
        val s = SpannableString(text ?: "")
        // Color.parseColor throws IllegalArgumentException for a colour it can't parse.
        s.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    /** [text] with each part written between braces, e.g. "{3} orders", shown in [color] without its braces. */
    @JvmStatic
    fun highlight(text: String, color: String): CharSequence {
        val out = SpannableStringBuilder()
        var i = 0
        while (i < text.length) {
            val open = text.indexOf('{', i)
            // E.g. "{3} of {5": the first pass colours "3" and moves past "}"; the second finds
            // "{" but no "}", so " of {5" is appended plain.
            val close = if (open < 0) -1 else text.indexOf('}', open + 1)
            if (open < 0 || close < 0) {
                out.append(text, i, text.length)
                break
            }
            out.append(text, i, open)
            out.append(applyColor(text.substring(open + 1, close), color))
            i = close + 1
        }
        return out
    }
}
