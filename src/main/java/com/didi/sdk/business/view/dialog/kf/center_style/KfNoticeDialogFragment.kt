/*
 * Builds a centered notice dialog on top of AbsDialogFragment. Its overrides supply the layout,
 * style, window animation, a fixed 257dp width and center gravity. onCreateViewImpl looks up the
 * title, the content, an extra area and two buttons, and the getters hand those views back to the
 * base class. Only two button slots exist, and the dialog has no close button or icon.
 */
package com.didi.sdk.business.view.dialog.kf.center_style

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
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class KfNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) :
    AbsDialogFragment(dialogInfo) {
    /**
     * These views are set only in onCreateViewImpl, so they stay null before it runs or when an id
     * is absent from the layout.
     */
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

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
        return R.style.KFCenterNoticeDialogAnimStyle
    }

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
        return R.layout.kf_intercept_notice_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById(R.id.content)
        // Lets the content text scroll within its bounds when it is longer than the view can show.
        mContent?.movementMethod = ScrollingMovementMethod.getInstance()
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)

        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getButtonByIndex(index: Int): TextView? {
        // Indexes 0 and 1 map to the two layout buttons, and any other index returns null, so a
        // third button has no view.
        return when (index) {
            0 -> mFirstButton
            1 -> mSecondButton
            else -> null
        }
    }

    override fun refreshButtonStyle(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // Highlighted buttons take the app-wide highlight color, and all others use the fixed gray
        // color resource.
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().getHighlightColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }

    /**
     * This null, and the null icon below, mean this style shows neither a close button nor an
     * icon.
     */
    override fun getCloseBtn(): View? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
