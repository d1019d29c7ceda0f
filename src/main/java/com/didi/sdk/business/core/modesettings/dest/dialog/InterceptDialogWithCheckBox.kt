/*
 * A bottom-style dialog fragment that hides its message text and hands view setup to a callback
 * supplied by the caller. The callback must be set through the setter before the view is created,
 * because onViewCreatedImpl calls it and the lateinit field throws if it is still unset. The
 * button block's top margin is set after the superclass lays out the buttons.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack


    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // The message view is hidden whatever content is passed, so content, colour and gravity
        // arguments have no effect.
        getMsgView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // This runs after the superclass so the margin set here replaces any it applied; a shown
        // message gives the 34dp dimension, otherwise the 0dp one.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val params =
            kfDialogMessageButtonBottomLayout?.layoutParams as? LinearLayout.LayoutParams
        // If the layout is absent or its params are not LinearLayout params, the margin stays
        // unchanged.
        if (params != null) {
            params.topMargin = resources.getDimensionPixelSize(
                if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp
            )
            // Assigning the params back makes the view apply the changed margin.
            kfDialogMessageButtonBottomLayout?.layoutParams = params
        }
    }
}
