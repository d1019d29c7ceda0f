/*
 * Gives the theme color as AppInfoService's primary color string, read afresh on each call.
 */
package com.didi.sdk.business.api;

/**
 * 主题：主题色取应用的主色
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public String getThemeColor() {
        return AppInfoService.getInstance().getPrimaryColorStr();
    }
}
