/*
 * Sends the user to a system settings screen for this app's draw-over-other-apps permission and
 * returns at once, without a result.
 */
package com.didi.sdk.tools.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限：打开系统的本应用悬浮窗（在其他应用上层显示）设置页；系统没有该页时（Android 6 以前），打开应用详情页，由厂商系统在那里管理该权限。
 */
public final class FloatWindowPermissionUtil {

    private FloatWindowPermissionUtil() {
    }

    public static void requestPermission(Activity activity) {
        // The package: uri points either screen at this app; ACTION_MANAGE_OVERLAY_PERMISSION
        // needs API 23, matching the version check.
        activity.startActivity(new Intent(Build.VERSION.SDK_INT >= 23 ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
