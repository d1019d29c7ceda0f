/*
 * Makes one child view per tag through the adapter and places the children in wrapped rows.
 * onMeasure and onLayout walk the visible children in the same order with the same wrap rule: a
 * child starts a new row when it would pass the available width and the current row already holds
 * something. Because both use that rule, the laid-out positions match the measured size, and gone
 * children take no space.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its tags out in rows, left to right, starting a new row when the next tag does not fit.
 * The [adapter] makes and fills the view of each tag.
 */
open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    var adapter: ITagFlowAdapter? = null

    fun setTags(tags: List<ITag>?) {
        // Old views are removed first, so a null list or a missing adapter leaves the layout
        // empty; the adapter has to be set before tags are passed.
        removeAllViews()
        val tagAdapter = adapter ?: return
        tags?.forEach { tag ->
            val itemView = tagAdapter.onCreateView(this)
            addView(itemView)
            tagAdapter.onBind(itemView, tag)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var rowWidth = 0
        var rowHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // Under an unspecified width spec rows never wrap. The rowWidth check keeps an
            // over-wide tag alone on its row rather than adding an empty row before it. Example
            // with 100 px free: widths 40, 50 and 30 give rows 40+50 = 90 and 30, so the content
            // width is 90 and the height is the two row heights summed.
            if (!unbounded && rowWidth > 0 && rowWidth + child.measuredWidth > maxWidth) {
                width = maxOf(width, rowWidth)
                height += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        width = maxOf(width, rowWidth) + paddingLeft + paddingRight
        height += rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Here x > paddingLeft plays the part that rowWidth > 0 plays in onMeasure.
            if (x > paddingLeft && x + child.measuredWidth > right) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View

        fun onBind(itemView: View, tag: ITag)
    }
}
