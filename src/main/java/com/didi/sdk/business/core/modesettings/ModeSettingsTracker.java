/*
 * Reports a listen-mode save to the analytics service as the hh_mode_settings_save event, with the
 * caller's parameters.
 */
package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.api.TrackService;

import java.util.Map;

/**
 * 模式设置埋点
 */
public final class ModeSettingsTracker {

    private ModeSettingsTracker() {
    }

    /** 保存听单模式 */
    public static void trackSave(Map<String, Object> params) {
        TrackService.getInstance().trackEvent("hh_mode_settings_save", params);
    }
}
