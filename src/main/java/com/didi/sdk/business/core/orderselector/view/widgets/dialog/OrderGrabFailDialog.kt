/*
 * Shows a failed order grab as a bottom-style dialog built on HHDialogFragment. The constructor
 * changes the given DialogInfo before the superclass receives it. Each refresh override first runs
 * the superclass logic and then adjusts text size, spacing and margins. refreshButtonStyle saves a
 * type-2 button as mCancelBtn, with its label in the view tag. Each dismiss-timer tick then
 * rewrites that button as two lines: the saved label and a countdown. If no type-2 button was
 * styled first, ticks change nothing.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.ResourcesHelper
import com.didi.sdk.tools.utils.SpannableUtils

/**
 * 抢单失败弹窗
 */
class OrderGrabFailDialog(dialogInfo: DialogInfo) : HHDialogFragment(dialogInfo.apply {
    /**
     * apply changes the caller's DialogInfo in place and passes that same object on, so the caller
     * sees these values too.
     */
    showHeader = 0
    titleGravity = Gravity.CENTER_HORIZONTAL
    contentGravity = Gravity.CENTER_HORIZONTAL
    showTime = 6_000
}) {

    override fun refreshTitleView(title: String?, highlightColor: String?, titleGravity: Int): Boolean {
        val showTitle = super.refreshTitleView(title, highlightColor, titleGravity)

        getTitleView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._18_dp).toFloat())
            // setLineHeight exists only from API 28; older versions add 3dp of extra spacing with
            // a multiplier of 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(R.dimen._25_dp)
            } else {
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)
            }
        }

        return showTitle
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        val showContent = super.refreshMsgView(content, highlightColor, contentGravity, contentMaxLineCount, titleViewShown)

        getMsgView()?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._14_dp).toFloat())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = resources.getDimensionPixelSize(R.dimen._20_dp)
            } else {
                setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1f)
            }
            (layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                lp.topMargin = resources.getDimensionPixelSize(R.dimen._8_dp)
                requestLayout()
            }
        }

        return showContent
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        super.refreshButtonStyle(button, buttonInfo)

        // Only type-2 buttons get the taller two-line style. If several match, mCancelBtn keeps
        // the last one.
        if (buttonInfo.type == 2) {
            // keep the original label so the countdown can be appended below it
            button.tag = button.text
            mCancelBtn = button
            button.layoutParams.height = button.resources.getDimensionPixelSize(R.dimen._60_dp)
            button.setSingleLine(false)
            button.maxLines = 2
            button.setTypeface(null, Typeface.NORMAL)
            // Posting the work means measuredHeight is known, so half the height gives a pill
            // shape. For example, 180px tall gives shr(1) = 90px radius. Nothing changes for flat
            // style or a non-GradientDrawable background.
            button.post {
                val bg = button.background as? GradientDrawable ?: return@post
                if (AppInfoService.getInstance().isFlatButtonStyle()) return@post
                bg.cornerRadius = (button.measuredHeight.shr(1)).toFloat()
                button.background = bg
            }
        }
    }

    private var mCancelBtn: TextView? = null

    override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        mCancelBtn?.let { tv ->
            tv.setLineSpacing(ResourcesHelper.getDimension(R.dimen._2_dp), 1f)
            // Reads the label that refreshButtonStyle saved, so the countdown never builds on
            // itself.
            val aginText = tv.tag as String
            val toastText = tv.resources.getString(R.string.hh_orderselector_auto_dismiss_in_few_seconds, timeLeftInSecond.toString())
            // With 5 seconds left, the text is the label, a newline, then the countdown string
            // formatted with "5".
            val spanText = SpannableString(aginText + "\n" + toastText)

            SpannableUtils.applyStyle(spanText, aginText)
            // Only the countdown line is shrunk; the label line is styled separately by
            // applyStyle.
            SpannableUtils.setTextSize(spanText, toastText, ResourcesHelper.getDimension(R.dimen._12sp))

            tv.text = spanText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
