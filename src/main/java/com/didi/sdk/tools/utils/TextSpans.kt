/*
 * Holds a replacement span that measures and draws its text at its own size, using a copy of the
 * line's paint.
 */
package com.didi.sdk.tools.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

object TextSpans {

    /** Draws its text at [fontSizeInPx], centered on the line's vertical middle (e.g. a small currency symbol). */
    class VerticalCenterAlignSpan(private val fontSizeInPx: Float) : ReplacementSpan() {

        /**
         * The width comes from the span's own size, so neighbouring text leaves room for just
         * these glyphs; fm is left untouched.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return sized(paint).measureText(text.toString(), start, end).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            val small = sized(paint)
            val lineMetrics = paint.fontMetricsInt
            val metrics = small.fontMetricsInt
            // ascent is negative, so this is the middle of the line's glyph box; subtracting the
            // small text's own half-offset puts its middle there.
            val lineCenter = y + (lineMetrics.descent + lineMetrics.ascent) / 2f
            canvas.drawText(text.toString(), start, end, x,
                lineCenter - (metrics.descent + metrics.ascent) / 2f, small)
        }

        private fun sized(paint: Paint): TextPaint = TextPaint(paint).apply { textSize = fontSizeInPx }
    }
}
