/*
 * Declares only the callback type that receives a floating-window permission check, with one
 * method for granted and one for denied, each given the Activity.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

/**
 * 听单助手悬浮窗服务的类型
 */
public interface AssistantWindowBusinessServiceProvider {

    /** 悬浮窗权限检查的结果 */
    interface PermissionCheckCallback {
        void onGranted(Activity activity);

        void onDenied(Activity activity);
    }
}
