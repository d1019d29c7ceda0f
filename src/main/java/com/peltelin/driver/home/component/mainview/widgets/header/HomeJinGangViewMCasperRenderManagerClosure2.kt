/*
 * Defers fetching the Casper manager: the held Context is used only when this function is invoked.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import com.didi.casper.core.CACasperManager
import com.lorretro.libdynamic.casper.render.CasperRenderManager

/**
 * 按需获取 Casper 渲染管理器
 */
internal class HomeJinGangViewMCasperRenderManagerClosure2(private val context: Context) : () -> CACasperManager {
    /**
     * Each call asks getInstance again, and nothing is cached in this wrapper.
     */
    override fun invoke(): CACasperManager {
        return CasperRenderManager.getInstance(context)
    }
}
