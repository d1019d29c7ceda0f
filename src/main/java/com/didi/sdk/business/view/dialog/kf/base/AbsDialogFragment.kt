/*
 * KF dialog base on top of the HH dialog base. It drops the close layout, main icon and gradient
 * header. After the base refreshes the buttons, it puts a ButtonClickListener on each one, and it
 * starts a dismiss countdown only for display times over one second. The dismiss timer lives in
 * the base class and can be read or replaced here.
 */
package com.didi.sdk.business.view.dialog.kf.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * The KF-styled dialogs: the HH dialog base with KF button handling (tracked clicks, scheme actions, notice params)
 * and a countdown that ticks from its first second.
 */
abstract class AbsDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo?) :
    com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment(dialogInfo) {

    /**
     * Null means this dialog family has none of these three parts.
     */
    override fun getCloseBtnLayout(): View? = null

    override fun getMainIconView(): ImageView? = null

    override fun getGradientHeaderView(): View? = null

    fun getDismissTimer(): LocalCountDownTimer? = timer

    fun setDismissTimer(dismissTimer: LocalCountDownTimer?) {
        timer = dismissTimer
    }

    override fun startDismissTimer(showDurationInMillis: Long?): Unit? {
        // Only durations over 1000 ms start a timer. For example, 5000 starts one built from 5000,
        // 5000 and 1000, while null or 1000 starts none and returns null.
        return showDurationInMillis?.takeIf { it > 1000 }?.let {
            timer = DismissCountDownTimer(it, it, 1000, this).apply { start() }
        }
    }

    /**
     * Overridden only to widen access to public; the behavior is the base's.
     */
    public override fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        super.onDismissTimerTick(timeLeftInSecond, timeShownInSecond)
    }

    public override fun onDismissTimerFinish(showDurationInSecond: Long) {
        super.onDismissTimerFinish(showDurationInSecond)
    }

    override fun refreshButtonViews(
        buttonInfoList: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // The base runs first, then each button's listener is replaced by index; an index with no
        // button view is skipped.
        super.refreshButtonViews(buttonInfoList, titleViewShown, msgViewShown)
        buttonInfoList.forEachIndexed { index, buttonInfo ->
            getButtonByIndex(index)?.let { it.setOnClickListener(ButtonClickListener(it, buttonInfo, this)) }
        }
    }

    /** Runs [action] after the frame in which the dialog starts leaving. */
    fun runOnDismissAnimation(action: () -> Unit) {
        val decorView = dialog?.window?.decorView
        // With no window, or when post can't queue the action, the action runs at once so it is
        // never dropped.
        if (decorView == null || !decorView.post { action() }) {
            action()
        }
    }

    fun performButtonDismiss(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        performHandleButtonClicked(button, buttonInfo)
    }

    companion object {
        /** Hands the button's scheme to the dialog service; true when a scheme handler took it. */
        @JvmStatic
        fun performAction(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo): Boolean {
            // With no scheme handler or no callback this returns false without handling anything.
            // Otherwise it returns true once the scheme is handed over, whatever the handler does
            // with it.
            val callback = DialogService.getInstance().getSchemeHandler()?.getCallback() ?: return false
            callback.handleScheme(activity, buttonInfo)
            return true
        }
    }
}
