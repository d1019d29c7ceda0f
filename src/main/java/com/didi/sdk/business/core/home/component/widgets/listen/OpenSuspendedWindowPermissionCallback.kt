package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.Activity
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessServiceProvider
import com.didi.sdk.business.core.home.HomeBusiness
import com.didi.sdk.business.core.home.R

class OpenSuspendedWindowPermissionCallback : AssistantWindowBusinessServiceProvider.PermissionCheckCallback {
    override fun onGranted(activity: Activity?) {
        ToastService.getInstance().showToast(R.string.hh_home_new_state_detect_message_notify_success)
        HomeBusiness.notifyEvent(32)
    }

    override fun onDenied(activity: Activity?) {
        ToastService.getInstance().showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
    }
}
