/*
 * Handles the result of the suspended-window permission check from the assistant-window service. A
 * grant shows a success toast and sends home event 32, the same event NetworkStateCallback sends
 * after reconnecting; a denial only shows an error toast through BusinessApi.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.Activity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessServiceProvider
import com.didi.sdk.business.core.home.HomeBusiness
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.view.toast.ToastHelper

class OpenSuspendedWindowPermissionCallback : AssistantWindowBusinessServiceProvider.PermissionCheckCallback {
    override fun onGranted(activity: Activity?) {
        ToastHelper.show(R.string.hh_home_new_state_detect_message_notify_success)
        HomeBusiness.notifyEvent(32)
    }

    override fun onDenied(activity: Activity?) {
        BusinessApi.instance().showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
    }
}
