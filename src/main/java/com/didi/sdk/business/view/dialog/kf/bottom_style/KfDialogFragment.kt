/*
 * A full-width dialog fragment anchored to the bottom of the screen, built on AbsDialogFragment.
 * The base class gets the style, animation, layout and window settings from the getters here.
 * onCreateViewImpl binds views from that layout, and the base class reaches them through the
 * accessor overrides. When contentMaxLineCount is not positive, the message height is first
 * collapsed to 0 and then recalculated after layout. Link taps inside the message open through
 * WebLinkProvider.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.content.res.Resources
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.WebLinkProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * description ： 底部居中样式的弹窗
 */
open class KfDialogFragment(private val dialogInfo: DialogInfo? = null) : AbsDialogFragment(dialogInfo), KfTextView.OnLinkClickListener {

    protected var mLlRootLayout: LinearLayout? = null
    protected var mCancelBtnLayout: ViewGroup? = null
    protected var mCancelButton: ImageView? = null
    protected var mIcon: NetImageView? = null
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mHorizontalSecondButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mThirdButton: KfTextView? = null
    // 弹窗允许的最大高度
    private val mMaxContentViewHeight: Int by lazy { Resources.getSystem().displayMetrics.heightPixels }

    override fun getStyle(): Int = R.style.KfDialog

    override fun getWindowAnimations(): Int = R.style.KFBottomDialogAnimStyle
    override fun getLayoutId(): Int = R.layout.kf_intercept_dialog_layout
    override fun getWindowWidthLp(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeightLp(): Int = 0
    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getCloseBtn(): ImageView? {
        return mCancelButton
    }

    override fun getCloseBtnLayout(): ViewGroup? {
        return mCancelBtnLayout
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }


    override fun getIconView(): NetImageView? {
        return mIcon
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout;
    }

    protected val kfDialogMessageButtonBottomLayout: ViewGroup? get() = mButtonLayout

    /**
     * Only indexes 0 and 1 return a view, and index 1 is the horizontal second button, not
     * mSecondButton. mSecondButton and mThirdButton are bound in onCreateViewImpl but are never
     * returned here, so any other index gets null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> mFirstButton
            1 -> mHorizontalSecondButton
            else -> null
        }
    }

    override fun onCreateViewImpl(contentView: View) {
        mLlRootLayout = contentView.findViewById(R.id.ll_root_layout) as LinearLayout?
        mCancelBtnLayout = contentView.findViewById(R.id.rl_cancel_layout) as ViewGroup?
        mCancelButton = contentView.findViewById(R.id.cancel_btn) as ImageView?
        mIcon = contentView.findViewById(R.id.iv_icon) as NetImageView?
        mTitle = contentView.findViewById(R.id.title) as KfTextView?
        mContent = contentView.findViewById(R.id.content) as KfTextView?

        mContent?.movementMethod = ScrollingMovementMethod.getInstance()
        // This fragment acts as the link listener for the message text, so taps arrive in
        // onTextLinkClicked.
        mContent?.setOnLinkClickListener(this)

        mExtraInfoLayout = contentView.findViewById(R.id.extra_content) as FrameLayout?
        mButtonLayout = contentView.findViewById(R.id.ll_buttons) as ViewGroup?
        mFirstButton = contentView.findViewById(R.id.first_button) as KfTextView?
        mHorizontalSecondButton = contentView.findViewById(R.id.horizontal_second_button) as KfTextView?
        mSecondButton = contentView.findViewById(R.id.second_button) as KfTextView?
        mThirdButton = contentView.findViewById(R.id.third_button) as KfTextView?
        if (dialogInfo != null) {
            // A count of zero or less uses the height-fitting path instead of a line limit.
            if (dialogInfo.contentMaxLineCount <= 0) {
                // Setting the message height to 0 first means the root layout is measured without
                // the message. The posted block then runs after that layout pass and gives the
                // message only the height that is left.
                mContent?.maxHeight = 0
                contentView.post {
                    autoAdjustDialogHeight()
                }
            }
        }
    }

    private fun autoAdjustDialogHeight() {
        // If the root layout was not bound, the message keeps the maxHeight of 0 set earlier.
        val llContainer = mLlRootLayout ?: return
        // The limit is the screen height minus the measured root height, and it never goes below
        // 0. For example, a 2400 px screen with a 900 px root gives 1500 px, while a 2600 px root
        // gives 0.
        mContent?.maxHeight = Math.max(mMaxContentViewHeight - llContainer.height, 0)
    }

    override fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val tv = getButtonLayout()
        // The safe cast leaves the margin unchanged when the button container's parameters are not
        // LinearLayout ones.
        val tvParam = tv?.layoutParams as? LinearLayout.LayoutParams
        if (tvParam != null) {
            // The top margin is 34dp when the message view is shown and 40dp when it is not.
            // Assigning the parameters back makes the new margin take effect.
            tvParam.topMargin = resources.getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._40_dp)
            getButtonLayout()?.layoutParams = tvParam
        }
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        // Highlighted buttons get the highlight background with white text, and all other buttons
        // get the normal background with black text.
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.kf_shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }

    override fun onTextLinkClicked(linkText: String, linkUrl: String) {
        // When the fragment has no context, for example after it is detached, the tap is ignored.
        context?.let { it1 -> WebLinkProvider.getInstance().openLink(it1, linkUrl, linkText) }
    }


}
