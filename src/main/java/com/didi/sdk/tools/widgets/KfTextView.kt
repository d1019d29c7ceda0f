/*
 * Text with URL spans is rebuilt in setText: each URLSpan is swapped for a LinkSpan over the same
 * range. The LinkSpan reads the listener, underline flag and colour from the view whenever it is
 * clicked or drawn. Setting the listener or the style reassigns the text to itself so the view
 * redraws with the new values.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view: links (URL spans) in its text are handed to an [OnLinkClickListener]
 * instead of opening a browser, drawn in the style set by [setUrlSpanStyle].
 */
open class KfTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnLinkClickListener {
        fun onTextLinkClicked(linkText: String, linkUrl: String)
    }

    private var linkClickListener: OnLinkClickListener? = null
    private var underlineLinks = false
    private var linkColor: Int? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
        text = text
    }

    /** [style] "UNDERLINE_URL_SPAN" underlines the links; [color] (null: the text's link color) colors them. */
    fun setUrlSpanStyle(style: String, color: Int?) {
        underlineLinks = style == UNDERLINE_URL_SPAN
        linkColor = color
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Plain or link-free text passes through untouched, and the movement method is left as it
        // is.
        if (text !is Spanned || text.getSpans(0, text.length, URLSpan::class.java).isEmpty()) {
            super.setText(text, type)
            return
        }
        // Spans are swapped on a copy, so the caller's text isn't changed.
        val builder = SpannableStringBuilder(text)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            // The link text is captured now, e.g. "terms" for a span over that word, and reported
            // with the url on click.
            val linkText = builder.subSequence(start, end).toString()
            builder.removeSpan(span)
            builder.setSpan(LinkSpan(linkText, span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod delivers taps to ClickableSpan.onClick; without it the links wouldn't
        // react.
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(builder, type)
    }

    private inner class LinkSpan(private val linkText: String, private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClickListener?.onTextLinkClicked(linkText, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Read on every draw, so setUrlSpanStyle restyles links already shown; with no colour
            // set, the paint's own link colour is used.
            ds.color = linkColor ?: ds.linkColor
            ds.isUnderlineText = underlineLinks
        }
    }

    companion object {
        const val UNDERLINE_URL_SPAN = "UNDERLINE_URL_SPAN"
    }
}
