/*
 * Singleton business entry of mode settings. Its page-type provider answers null for every
 * fragment, and openModeSettings launches the settings page from whichever activity is current.
 */
package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.PageTypeProvider;

/**
 * 模式设置业务：打开模式设置页
 */
public class ModeSettingBusinessService {

    private static final ModeSettingBusinessService INSTANCE = new ModeSettingBusinessService();

    /** 模式设置页不是本应用的 Fragment，没有页面是它的 */
    private final PageTypeProvider mPageTypeProvider = fragment -> null;

    public static ModeSettingBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return mPageTypeProvider;
    }

    /**
     * 打开模式设置页
     *
     * @param source 打开来源，见 {@link com.didi.sdk.business.core.modesettings.api.model.ModeOpenSource}
     */
    public void openModeSettings(int source) {
        // The current activity is looked up again for the launch; when no activity is current the
        // call does nothing.
        if (ContextProviderService.INSTANCE.getCurrentActivity() != null) {
            ModeSettingsApiImpl.getInstance().show(ContextProviderService.INSTANCE.getCurrentActivity());
        }
    }
}
