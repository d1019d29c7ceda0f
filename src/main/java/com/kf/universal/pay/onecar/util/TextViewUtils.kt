/*
 * Null-tolerant TextView helpers that set text only for non-blank input and pick a visibility for
 * blank input.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * TextView的扩展函数
 */

fun TextView?.notNullOrBlankToVisible(
    str: CharSequence?,
    predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        visibility = View.GONE
        return false
    } else if (predicate?.invoke(this, str) != true) {
        // Skipped when predicate returns true, which lets the caller set the text itself; the view
        // is still made visible.
        text = str
    }
    visibility = View.VISIBLE
    return true
}

/**
 * Leaves both text and visibility untouched on blank input; the return value reports whether text
 * was set.
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        return false
    } else {
        text = str
    }
    return true
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    text = if (str.isNullOrBlank()) def else str
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return
    // INVISIBLE keeps the view's layout space, and the old text stays in place.
    if (str.isNullOrBlank()) {
        visibility = View.INVISIBLE
    } else {
        text = str
        visibility = View.VISIBLE
    }
}
