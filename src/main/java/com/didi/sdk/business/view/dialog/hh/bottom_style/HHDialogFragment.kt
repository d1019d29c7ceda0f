/*
 * Bottom dialog built from one layout, shown in a full-width window pinned to the bottom edge.
 * onCreateViewImpl looks up its views once, and the overridden getters hand those views to the
 * base dialog class, so the getters return null until it has run. Each button is styled by its
 * highlight flag.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 底部样式的弹窗：关闭按钮、渐变头部、图标、标题、内容和两个按钮
 */
open class HHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo?) : AbsDialogFragment(dialogInfo) {

    /**
     * Protected and nullable; each stays null until onCreateViewImpl has run.
     */
    protected var mCancelBtnLayout: View? = null
    protected var mCancelButton: ImageView? = null
    protected var mGradientHeader: View? = null
    protected var mIcon: NetImageView? = null
    protected var mMainIcon: NetImageView? = null
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.KFBottomDialogAnimStyle

    override fun getLayoutId(): Int = R.layout.hh_intercept_dialog_layout

    override fun getWindowWidthLp(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeightLp(): Int = 0

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    /**
     * Only looks the views up and sets no content; the getters below depend on it having run
     * first.
     */
    override fun onCreateViewImpl(view: View) {
        mCancelBtnLayout = view.findViewById(R.id.rl_cancel_layout)
        mCancelButton = view.findViewById(R.id.cancel_btn)
        mGradientHeader = view.findViewById(R.id.gradient_header)
        mIcon = view.findViewById(R.id.iv_icon)
        mMainIcon = view.findViewById(R.id.iv_main_icon)
        mTitle = view.findViewById(R.id.title)
        mContent = view.findViewById(R.id.content)
        mButtonLayout = view.findViewById(R.id.ll_buttons)
        mFirstButton = view.findViewById(R.id.first_button)
        mSecondButton = view.findViewById(R.id.second_button)
    }

    override fun getCloseBtnLayout(): View? = mCancelBtnLayout

    override fun getCloseBtn(): View? = mCancelButton

    override fun getGradientHeaderView(): View? = mGradientHeader

    override fun getTitleView(): KfTextView? = mTitle

    override fun getIconView(): ImageView? = mIcon

    override fun getMainIconView(): ImageView? = mMainIcon

    override fun getMsgView(): KfTextView? = mContent

    override fun getButtonLayout(): ViewGroup? = mButtonLayout

    /**
     * Only two buttons exist: index 0 is the first, 1 is the second, and any other index gives
     * null, so a third button info has no view.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> mFirstButton
            1 -> mSecondButton
            else -> null
        }
    }

    /**
     * A highlighted button gets the app theme color behind white text. Any other button gets the
     * normal dialog button color behind black text. Both use the _6_dp corner radius.
     */
    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        button.background = GradientDrawable().apply {
            // Each call builds a fresh drawable, so buttons never share background state.
            cornerRadius = resources.getDimension(R.dimen._6_dp)
            setColor(
                if (buttonInfo.is_highlight) AppInfoService.getInstance().getThemeColor()
                else resources.getColor(R.color.hh_dialog_btn_normal)
            )
        }
        button.setTextColor(if (buttonInfo.is_highlight) Color.WHITE else Color.BLACK)
    }
}
