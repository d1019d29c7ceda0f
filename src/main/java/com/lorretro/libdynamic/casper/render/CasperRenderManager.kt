/*
 * Lazily creates one CACasperManager on the application context with double-checked locking; later
 * calls return that manager whatever context they pass.
 */
package com.lorretro.libdynamic.casper.render

import android.content.Context
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.config.CACasperManagerConfig

/**
 * 全局共用的 Casper 渲染管理器
 */
object CasperRenderManager {

    @Volatile
    private var manager: CACasperManager? = null

    @JvmStatic
    fun getInstance(context: Context): CACasperManager {
        return manager ?: synchronized(this) {
            manager ?: CACasperManager(context.applicationContext, CACasperManagerConfig()).also { manager = it }
        }
    }
}
