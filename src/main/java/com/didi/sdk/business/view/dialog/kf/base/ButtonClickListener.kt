/*
 * Handles a tap on a dialog button: it drops rapid repeat taps, stops the fragment's auto-dismiss
 * timer, tracks the button's click event, runs its scheme if it has one, dismisses the dialog, and
 * then forwards the button's notice parameter to the current dialog holder.
 */
package com.didi.sdk.business.view.dialog.kf.base

import android.view.View
import android.widget.TextView

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils

internal class ButtonClickListener(
    private val textView: TextView,
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    private val fragment: AbsDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickUtils.isFastClick()) return
        // stop dismiss timer
        val timer = fragment.getDismissTimer()
        if (timer != null) {
            timer.cancel()
        }
        // The fragment's reference is cleared too, so it no longer holds the cancelled timer.
        fragment.setDismissTimer(null)

        // track event
        val trackEvent = buttonInfo.clickEvent
            ?.let { if (!StringUtils.isEmpty(it.id)) it else null }
        if (trackEvent != null) {
            TrackManager.getInstance().trackEvent(trackEvent.id, trackEvent.params)
        }

        // handle scheme
        var performAction = false
        if (buttonInfo.scheme_type != 0) {
            performAction = AbsDialogFragment.performAction(fragment.requireActivity(), buttonInfo)
        }
        // If the scheme action succeeded, dismissal is handed to runOnDismissAnimation. When
        // scheme_type is 0 or the action failed, the dialog is dismissed at once.
        if (performAction) {
            fragment.runOnDismissAnimation { fragment.performButtonDismiss(textView, buttonInfo) }
        } else {
            fragment.performButtonDismiss(textView, buttonInfo)
        }
        if (buttonInfo.needNotice() &&
            !buttonInfo.noticeParam.isNullOrEmpty()
        ) {
            DialogService.getInstance().currentDialogInfo?.dialogHolder?.updateNoticeParam(
                buttonInfo.noticeParam
            )
        }
    }
}
