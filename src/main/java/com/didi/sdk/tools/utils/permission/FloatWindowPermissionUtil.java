package com.didi.sdk.tools.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗权限：系统没有悬浮窗设置页时（Android 6 以前），打开应用详情页，由厂商系统在那里管理该权限。
 */
public final class FloatWindowPermissionUtil {

    private FloatWindowPermissionUtil() {
    }

    public static void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
