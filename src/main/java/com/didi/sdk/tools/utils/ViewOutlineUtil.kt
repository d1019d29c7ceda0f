/*
 * Rounds a view's corners by installing an outline provider and clipping the view to it.
 */
package com.didi.sdk.tools.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips views to an outline. */
object ViewOutlineUtil {

    /** Clips [view] to a rectangle with rounded corners. */
    class RoundOutline(private val view: View) : ViewOutlineProvider() {
        private var radius = 0f

        /**
         * Registers itself, turns on clipping and invalidates so the new radius shows at once;
         * calling again changes the radius.
         */
        fun setRadius(radius: Int): RoundOutline {
            this.radius = radius.toFloat()
            view.outlineProvider = this
            view.clipToOutline = true
            view.invalidateOutline()
            return this
        }

        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's current width and height each time the outline is built.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
