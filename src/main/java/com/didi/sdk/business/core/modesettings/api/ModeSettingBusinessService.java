package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 模式设置业务：打开模式设置页
 */
public class ModeSettingBusinessService {

    private static final ModeSettingBusinessService INSTANCE = new ModeSettingBusinessService();

    public static ModeSettingBusinessService getInstance() {
        return INSTANCE;
    }

    /**
     * 打开模式设置页
     *
     * @param source 打开来源，见 {@link com.didi.sdk.business.core.modesettings.api.model.ModeOpenSource}
     */
    public void openModeSettings(int source) {
        if (ContextProviderService.INSTANCE.getCurrentActivity() != null) {
            ModeSettingsApiImpl.getInstance().show(ContextProviderService.INSTANCE.getCurrentActivity());
        }
    }
}
