/*
 * Installs the Hummer render module only when the config carries an application; otherwise it does
 * nothing.
 */
package com.lorretro.libdynamic.hummer.init

import com.didi.casper.hummermodule.HummerModuleInitializer
import com.lorretro.libdynamic.KfDynamicConfig

/** Hummer 初始化：装上 Hummer 渲染模块 */
object HummerInitializer {

    fun init(config: KfDynamicConfig) {
        if (config.application != null) {
            HummerModuleInitializer().init()
        }
    }
}
