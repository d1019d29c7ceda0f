/*
 * Shows a centered notice dialog by supplying its layout, theme, window animation, width and
 * gravity to AbsDialogFragment through overrides. onCreateViewImpl binds the title, content,
 * extra-content frame, button row and two buttons from the layout into protected fields, and the
 * view getters hand those same references back. Until onCreateViewImpl has run, every view getter
 * returns null. Button text color is chosen per button from its DialogButtonInfo.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.business.view.tools.DrawableUtil
import com.didi.sdk.tools.widgets.KfTextView

open class HHNoticeDialogFragment : AbsDialogFragment {

    protected var mTitle: KfTextView? = null
        get() = field
    protected var mContent: KfTextView? = null
        get() = field
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : super(dialogInfo) {}

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }

    /**
     * The width is read from a dimension resource as whole pixels, so it scales with screen
     * density.
     */
    override fun getWindowWidthLp(): Int {
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title) as KfTextView?

        mContent = contentView.findViewById(R.id.content) as KfTextView?
        mContent?.setMovementMethod(ScrollingMovementMethod.getInstance())

        mExtraInfoLayout = contentView.findViewById(R.id.extra_content) as FrameLayout?
        mButtonLayout = contentView.findViewById(R.id.ll_buttons) as ViewGroup?
        mFirstButton = contentView.findViewById(R.id.first_button) as KfTextView?
        mSecondButton = contentView.findViewById(R.id.second_button) as KfTextView?

        DrawableUtil.setRippleDrawableForButton(mFirstButton, R.drawable.hh_shape_bg_btn_normal, false, 3)
        // Both buttons get the same ripple background, built from the same normal shape and the
        // same extra arguments.
        DrawableUtil.setRippleDrawableForButton(mSecondButton, R.drawable.hh_shape_bg_btn_normal, false, 3)
    }

    /**
     * This layout has no icon, main icon or close button, so these four getters always return
     * null.
     */
    override fun getIconView(): ImageView? {
        return null
    }

    override fun getMainIconView(): ImageView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getCloseBtnLayout(): View? {
        return null
    }

    /**
     * The extra-content frame is what serves as the gradient header view here.
     */
    override fun getGradientHeaderView(): View? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    /**
     * Only index 0 and index 1 map to buttons. Any other index, such as 2 or -1, yields null, so
     * this dialog offers at most two buttons.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        if (index == 0) {
            return mFirstButton
        } else if (index == 1) {
            return mSecondButton
        }
        return null
    }

    override fun refreshButtonStyle(
            button: TextView,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        // A highlighted button takes the app theme color from AppInfoService, read on each call.
        // Every other button gets the fixed gray color resource.
        if (buttonInfo.is_highlight) {
            val appInfoService = AppInfoService.getInstance()
            button.setTextColor(appInfoService.getThemeColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
