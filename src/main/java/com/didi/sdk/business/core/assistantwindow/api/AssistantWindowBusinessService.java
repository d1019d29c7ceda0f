/*
 * Stores the assistant window's message-notice switch in a private SharedPreferences file, reached
 * through one shared instance. The file is reopened from the app context on each read and write. A
 * read returns false until a value has been stored. A write uses apply, which updates memory at
 * once and saves to disk later.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 听单助手悬浮窗：消息提醒开关（司机在助手里打开后保存在本地）
 */
public class AssistantWindowBusinessService {

    private static final AssistantWindowBusinessService INSTANCE = new AssistantWindowBusinessService();

    public static AssistantWindowBusinessService getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextProviderService.INSTANCE.getAppContext()
                .getSharedPreferences("hh_assistant_window", Context.MODE_PRIVATE);
    }

    public boolean isMessageNoticeEnabled() {
        return prefs().getBoolean("message_notice", false);
    }

    /**
     * Gives the same answer as isMessageNoticeEnabled, because both read the one key.
     */
    public boolean isMessageNoticeOn() {
        return isMessageNoticeEnabled();
    }

    public void setMessageNoticeEnabled(boolean enabled) {
        prefs().edit().putBoolean("message_notice", enabled).apply();
    }
}
