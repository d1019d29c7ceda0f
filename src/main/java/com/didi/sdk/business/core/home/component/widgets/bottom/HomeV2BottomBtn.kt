/*
 * A vertical, horizontally centered button that inflates an icon-and-text layout into itself and
 * fills it from XML attributes when built; refresh can later replace the icon and text.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.didi.sdk.business.core.home.R
import com.didi.sdk.foundation.tools.ResourceUtils as ResourceHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class HomeV2BottomBtn : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Passing true attaches the inflated children directly to this view, so refresh can find
        // them with findViewById on itself.
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_bottom_btn, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL;
        // Left, right and bottom padding come from the _6_dp dimension, while the top keeps its
        // current padding.
        setPadding(ResourceHelper.getDimensionPixelSize(R.dimen._6_dp), paddingTop, ResourceHelper.getDimensionPixelSize(R.dimen._6_dp), ResourceHelper.getDimensionPixelSize(R.dimen._6_dp))
        val array = context.obtainStyledAttributes(attrs, R.styleable.HHHomeBottomBtn)
        val resId = array.getResourceId(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_icon, 0)
        val desc = array.getString(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_desc)
        // A missing icon attribute gives resource id 0, and a missing desc becomes an empty
        // string.
        refresh(resId, desc ?: "")
        array.recycle()
    }

    fun refresh(iconResId: Int, desc: String) {
        findViewById<NetImageView>(R.id.home_v2_icon).setImageResource(iconResId)
        findViewById<KfTextView>(R.id.home_v2_desc).text = desc
    }
}
