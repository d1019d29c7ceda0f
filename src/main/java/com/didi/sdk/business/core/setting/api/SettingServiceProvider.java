/*
 * Service interface for opening the settings page, with getInstance resolving the implementation
 * through ServiceLoader.
 */
package com.didi.sdk.business.core.setting.api;

import android.app.Activity;
import android.content.Context;

import com.didi.ph.serviceloader.ServiceLoader;

/**
 * 设置页
 */
public interface SettingServiceProvider {

    static SettingServiceProvider getInstance() {
        return ServiceLoader.load(SettingServiceProvider.class);
    }

    void openSetting(Context context);
}
