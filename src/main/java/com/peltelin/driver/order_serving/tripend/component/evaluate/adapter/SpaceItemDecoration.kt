/*
 * Splits a gap evenly around grid columns and puts it above each row but the first.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps between the cells of a grid of [spanCount] columns. */
class SpaceItemDecoration(private val spanCount: Int, private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spanCount 3 and space 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so every inner gap is 30.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
