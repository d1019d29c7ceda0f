package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView

/** Shows [text] in this view, or hides the view when there is no text. */
fun TextView.showText(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

/** Shows [text] in this view; no text shows as empty. */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}
