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
