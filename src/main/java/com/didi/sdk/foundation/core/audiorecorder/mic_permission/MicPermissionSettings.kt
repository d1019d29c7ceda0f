/*
 * Opens the system details screen for this app, identified by a package URI built from the
 * activity's package name.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 打开本应用的系统权限设置页
 */
internal class MicPermissionSettings {

    fun open(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
