/*
 * Draws one tag as a rounded badge. The constructor inflates the layout once and keeps the
 * container, icon and text views. Each call to update sets the text, its color, the icon or a text
 * indent, and a freshly built gradient background.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.UiUtils
import com.peltelin.driver.util.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.R

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val mLlContainer:LinearLayout;
    private val mIvIcon:NetImageView;
    private val mTvTip:KfTextView;
    companion object{
        /**
         * Both values are in dp and become pixels only where they are used, so they scale with
         * screen density.
         */
        private const val DP_RADIUS=20f;
        private const val TEXT_LEFT_PADDING=8f;
    }
    init {
        // Because a root is passed, the layout is attached to this FrameLayout, so the child
        // lookups below search this view's own tree.
        val rootView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_main_module_tag_info_view, this)
        mLlContainer=rootView.findViewById(R.id.ll_container)
        mIvIcon=rootView.findViewById(R.id.iv_icon)
        mTvTip=rootView.findViewById(R.id.tv_tip)
    }

    fun update(tag: ITag){
        mTvTip.text=tag.optText()
        mTvTip.setTextColor(UiUtils.parseColor(tag.optTextColor(), R.color.color_white))
        // Both branches set the icon's visibility and the text padding. This way a view bound
        // again to a different tag keeps nothing from the previous tag.
        if(!TextUtil.Companion.isEmpty(tag.optIconUrl())){
            mTvTip.setPadding(0,0,0,0)
            mIvIcon.visibility= VISIBLE;
            mIvIcon.loadImage(tag.optIconUrl())
        }else{
            mIvIcon.visibility= GONE
            // With no icon, the text gets an 8dp left indent instead.
            mTvTip.setPadding(UiUtils.dp2px(TEXT_LEFT_PADDING),0,0,0)
        }
        val colors = tag.optBackgroundColors()
        // Without tag colors the background uses the app's primary color
        val numArray = if (colors == null) {
            val primaryColor = AppInfoService.getInstance().primaryColorStr
            // The fallback is a one-entry array, so the gradient call below gets a single color.
            arrayOf(primaryColor)
        } else {
            colors
        }
        // A new drawable is made on every update, so no two tag views share one mutable
        // background.
        val mBg = GradientDrawable()
        // All four corners get the same 20dp radius, and the colors are passed in array order for
        // a left-to-right gradient.
        mLlContainer.background = UiUtils.applyGradient(
            mBg,
            numArray.toList(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            UiUtils.dp2pxFloat(DP_RADIUS),
            UiUtils.dp2pxFloat(DP_RADIUS),
            UiUtils.dp2pxFloat(DP_RADIUS),
            UiUtils.dp2pxFloat(DP_RADIUS)
        )
    }
}
