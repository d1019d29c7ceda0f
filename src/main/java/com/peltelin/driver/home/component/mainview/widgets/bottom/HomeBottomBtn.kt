/*
 * Builds a vertical, horizontally centred button made of an icon above a text, inflated into
 * itself. The HomeBottomBtn XML attributes give the first icon and text, and refresh can replace
 * them later. Inflation has to finish before refresh runs, because refresh finds the child views
 * by id.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.peltelin.driver.R

open class HomeBottomBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_bottom_btn, this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomBtn)
        // A missing icon attribute reads as 0 and a missing desc as null, which becomes an empty
        // string.
        val icon = ta.getResourceId(R.styleable.HomeBottomBtn_icon, 0)
        val desc = ta.getString(R.styleable.HomeBottomBtn_desc)
        refresh(icon, desc ?: "")
        ta.recycle()
    }


    fun refresh(iconResId: Int, desc: String) {
        // The `!!` throws if the inflated layout lacks iconView or descView.
        findViewById<ImageView>(R.id.iconView)!!.setImageResource(iconResId)
        findViewById<TextView>(R.id.descView)!!.text = desc
    }
}
