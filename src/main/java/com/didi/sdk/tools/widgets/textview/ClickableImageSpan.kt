package com.didi.sdk.tools.widgets.textview

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/**
 * An image span that takes clicks through [ClickableMovementMethod].
 */
abstract class ClickableImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    abstract fun onClick(view: View)
}
