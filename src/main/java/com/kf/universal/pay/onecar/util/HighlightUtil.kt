/*
 * Turns marked-up text into styled text: characters between an opening and closing marker get
 * spans, and the markers themselves are dropped. The three public calls differ only in the marker
 * pair and the spans they ask mark to create.
 */
package com.kf.universal.pay.onecar.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/**
 * 文案标记：`{}` 内的文字高亮（颜色、字号），`[]` 内的文字加删除线；标记符本身不显示。
 */
object HighlightUtil {

    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence = mark(text, '{', '}') { listOf(ForegroundColorSpan(color)) }

    @JvmStatic
    fun highlightWithTextSize(text: String?, textSizeDp: Int, color: Int): CharSequence =
        mark(text, '{', '}') { listOf(ForegroundColorSpan(color), AbsoluteSizeSpan(textSizeDp, true)) }

    @JvmStatic
    fun strikethrough(text: String?): CharSequence = mark(text, '[', ']') { listOf(StrikethroughSpan()) }

    /**
     * One pass copies every non-marker character into the builder; start holds the builder length
     * at an open marker and -1 otherwise. Example: "Pay {5} now" gives "Pay 5 now" with spans over
     * index 4 to 5. A second opener inside a region and a stray closer stay as text, an unclosed
     * opener is dropped leaving the rest plain, and null gives empty text.
     */
    private fun mark(text: String?, open: Char, close: Char, spans: () -> List<Any>): CharSequence {
        val builder = SpannableStringBuilder()
        if (text == null) return builder
        var start = -1
        for (c in text) {
            when {
                c == open && start < 0 -> start = builder.length
                c == close && start >= 0 -> {
                    // spans() runs per region, so each region gets its own span objects; "{}"
                    // attaches zero-length spans.
                    spans().forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    start = -1
                }
                else -> builder.append(c)
            }
        }
        return builder
    }
}
