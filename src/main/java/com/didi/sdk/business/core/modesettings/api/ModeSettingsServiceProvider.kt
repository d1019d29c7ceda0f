/*
 * Kotlin singleton that opens the listen-mode settings page through the mode-setting business
 * service, passing the OTHER source.
 */
package com.didi.sdk.business.core.modesettings.api

import com.didi.sdk.business.core.modesettings.api.model.ModeOpenSource

/**
 * 听单模式设置（同 ModeSettingBusinessService）
 */
object ModeSettingsServiceProvider {

    @JvmStatic
    fun getInstance(): ModeSettingsServiceProvider = this

    /** 打开听单模式设置页（来源：其他） */
    fun openModeSetting() = ModeSettingBusinessService.getInstance().openModeSettings(ModeOpenSource.OTHER)
}
