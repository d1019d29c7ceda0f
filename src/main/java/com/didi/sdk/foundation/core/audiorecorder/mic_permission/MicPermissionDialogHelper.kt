/*
 * Shows an alert with a title, a message and two buttons: cancel just dismisses it, while the
 * positive button runs the given goSettings action, which the permission checker uses to open the
 * app settings page.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/**
 * 麦克风权限被拒且系统不再弹窗时，提示去设置页开启
 */
internal class MicPermissionDialogHelper {

    fun showGoSettingsDialog(activity: FragmentActivity, goSettings: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.foundation_mic_permission_title)
            .setMessage(R.string.foundation_mic_permission_message)
            .setNegativeButton(R.string.foundation_mic_permission_cancel, null)
            .setPositiveButton(R.string.foundation_mic_permission_go_settings) { _, _ -> goSettings() }
            .show()
    }
}
