package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.tools.utils.permission.FloatWindowPermissionUtil;

/**
 * 听单助手悬浮窗：打开悬浮窗权限设置
 */
public class AssistantWindowServiceProvider {

    private static final AssistantWindowServiceProvider INSTANCE = new AssistantWindowServiceProvider();

    public static AssistantWindowServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Opens the floating window's permission setting over the front page; the result comes back through the system
     * settings, not to the callback. */
    public void openFloatSetting(AssistantWindowBusinessServiceProvider.PermissionCheckCallback callback) {
        FloatWindowPermissionUtil.requestPermission(ContextProviderService.INSTANCE.getCurrentActivity());
    }
}
