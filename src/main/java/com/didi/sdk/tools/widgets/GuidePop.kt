/*
 * A Builder collects the content view and window options; build wraps the content, with an
 * optional arrow above it, in a vertical LinearLayout inside a wrap-content PopupWindow. GuidePop
 * itself only shows, checks and dismisses that window.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * A guide bubble: a popup window that shows a content view below an anchor view, with or without an arrow.
 */
class GuidePop private constructor(private val window: PopupWindow) {

    fun isShowing(): Boolean = window.isShowing

    fun dismiss() {
        window.dismiss()
    }

    fun show(anchor: View, offsetX: Int, offsetY: Int) {
        window.showAsDropDown(anchor, offsetX, offsetY)
    }

    class Builder {
        private var contentView: View? = null
        private var showArrow = true
        private var focusable = false
        private var outsideTouchable = true

        fun setContentView(view: View?) = apply { contentView = view }

        fun setShowArrow(show: Boolean) = apply { showArrow = show }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun build(context: Context): GuidePop {
            // A view can have only one parent, so the content is detached from any earlier parent
            // before it is added to the popup.
            val content = contentView
            (content?.parent as? ViewGroup)?.removeView(content)
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            if (showArrow) {
                // The arrow is an 8 dp white square turned 45 degrees; e.g. at density 3 it is 24
                // px, indented 24 px, and its -12 px bottom margin lets the content, drawn later,
                // overlap its lower half so only a point shows.
                val size = (8 * context.resources.displayMetrics.density).toInt()
                root.addView(View(context).apply {
                    setBackgroundColor(Color.WHITE)
                    rotation = 45f
                }, LinearLayout.LayoutParams(size, size).apply { leftMargin = size; bottomMargin = -size / 2 })
            }
            if (content != null) {
                root.addView(content)
            }
            val window = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            window.isOutsideTouchable = outsideTouchable
            // Transparent, so only the content and arrow are visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return GuidePop(window)
        }
    }
}
