/*
 * A stateless singleton function that looks up the jingang card toggle by its fixed key whenever
 * it is invoked.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider

/**
 * 按需获取金刚位卡片的开关
 */
internal object HomeJinGangViewMCasperToggleClosure2 : () -> ToggleServiceProvider.Toggle? {
    /**
     * The result type is nullable, so callers must handle a missing toggle.
     */
    override fun invoke(): ToggleServiceProvider.Toggle? {
        return ToggleManager.getInstance().getToggle("hh_driver_homepage_jingang_card_url")
    }
}
