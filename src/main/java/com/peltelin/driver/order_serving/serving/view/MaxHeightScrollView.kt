/*
 * A ScrollView whose height can be capped at a pixel value taken from the maxHeight XML attribute
 * or from setMaxHeight. When the cap is positive, onMeasure swaps the parent's height spec for an
 * AT_MOST spec of that value, so content shorter than the cap still wraps.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.peltelin.driver.R

/**
 * 可设置最大高度的ScrollView
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attributes, defStyleAttr) {
    
    /**
     * Zero or negative means no cap. getLayoutDimension returns -1 for match_parent and -2 for
     * wrap_content, so those also leave the height uncapped.
     */
    var maxH = 0
    
    init {
        context.obtainStyledAttributes(attributes, R.styleable.MaxHeightScrollView).apply {
            maxH = getLayoutDimension(
                R.styleable.MaxHeightScrollView_maxHeight,
                maxH
            )
            recycle()
        }
    }
    
    /**
     * 设置最大高度
     */
    fun setMaxHeight(height: Int) {
        // No relayout is requested here, so the new cap takes effect on the next measure pass.
        maxH = height
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (maxH > 0) {
            // With maxH = 300 and a parent spec of EXACTLY 800, the view is measured with AT_MOST
            // 300 and ends up at most 300 px tall.
            MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
