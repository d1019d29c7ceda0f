/*
 * Chooses the market popup's source text from one remote toggle and its experiment parameters, and
 * returns an empty string when nothing applies.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleManager

object MarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    // 开关允许时优先使用下发的文案，否则用配置文案并将 {AppName} 替换为应用名
    fun getSourceTxt(serverSource: String?): String {
        val toggle = ToggleManager.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.allow()) {
            // use_service defaults to 0, so if the parameter is missing the server text is ignored
            // even when serverSource is set.
            if (toggle.experiment.getParam("use_service", 0) == 1) {
                if (!serverSource.isNullOrEmpty()) {
                    return serverSource
                }
            }

            val text = toggle.experiment.getParam("zx_act_main_part", "")
            if (!text.isNullOrEmpty()) {
                val appName = AppInfoService.getInstance().appName
                return text.replace("{AppName}", appName)
            }
        }
        // Reached when the toggle is off or the configured text is empty.
        return ""
    }
}
