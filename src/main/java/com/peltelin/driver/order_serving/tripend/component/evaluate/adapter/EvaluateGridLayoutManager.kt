package com.peltelin.driver.order_serving.tripend.component.evaluate.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Grid of the evaluation tags; the dialog does not scroll it. */
class EvaluateGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
