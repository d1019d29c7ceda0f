/*
 * Routes touches on a TextView's text to clickable spans: a press selects the span under the
 * finger, a release calls its onClick, and a touch on plain text clears the selection.
 * ClickableSpan instances are checked before ClickableImageSpan ones, and only the first span
 * found at the touch offset is used. getInstance returns the single shared object.
 */
package com.didi.sdk.tools.widgets.textview

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

internal object ClickableMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only press and release are handled; moves, cancels and other actions fall through to
        // return false without calling the superclass.
        if (event.action == MotionEvent.ACTION_DOWN
            || event.action == MotionEvent.ACTION_UP
        ) {
            // Touch point in the coordinates of the text layout
            val x = event.x - widget.totalPaddingLeft + widget.scrollX
            val y = event.y - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            // Maps the point to a character offset on that line, so a touch past a line's end
            // still lands on its nearest character.
            val off = layout.getOffsetForHorizontal(line, x)
            val textSpans =
                buffer.getSpans(off, off, ClickableSpan::class.java)
            val imageSpans =
                buffer.getSpans(off, off, ClickableImageSpan::class.java)
            // When both kinds of span cover the offset, the text span wins.
            if (textSpans.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    textSpans[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(textSpans[0]), buffer.getSpanEnd(
                            textSpans[0]
                        )
                    )
                }
                // Returning true consumes the event, so the TextView does nothing more with it.
                return true
            } else if (imageSpans.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    imageSpans[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer, buffer.getSpanStart(imageSpans[0]), buffer.getSpanEnd(
                            imageSpans[0]
                        )
                    )
                }
                return true
            } else {
                // Drops any selection left by an earlier press on a span.
                Selection.removeSelection(buffer)
            }
        }
        return false
    }

    fun getInstance(): ClickableMovementMethod {
        return this
    }
}
