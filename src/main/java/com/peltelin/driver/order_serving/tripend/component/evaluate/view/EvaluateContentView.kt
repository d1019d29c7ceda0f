/*
 * Head of the evaluation dialog, built in code: a vertical, horizontally centred layout with the
 * rating icon above its explanation text. Three setters fill it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/** Head of the evaluation dialog: the rating icon and its explanation. */
class EvaluateContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val explainView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(explainView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStateIcon(state: Int, iconUrl: String?) {
        // The state is kept as the icon view's tag. A null or empty URL skips loading, so any
        // earlier image stays.
        iconView.tag = state
        if (!iconUrl.isNullOrEmpty()) {
            Glide.with(context).load(iconUrl).into(iconView)
        }
    }

    fun setExplainText(text: String?) {
        // Null clears the text.
        explainView.text = text ?: ""
    }

    fun setThemeColor(colorResId: Int) {
        // Takes a color resource id, resolved by ContextCompat against this view's context.
        explainView.setTextColor(ContextCompat.getColor(context, colorResId))
    }
}
