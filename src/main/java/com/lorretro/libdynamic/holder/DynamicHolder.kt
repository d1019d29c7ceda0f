/*
 * Singleton keeping the Casper config and pushing its HTTP delegate, and a separate Hummer
 * delegate, into DynamicNet's global slots; passing null clears that slot.
 */
package com.lorretro.libdynamic.holder

import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.net.DynamicNet

/** Casper 与 Hummer 的初始化参数；各自的网络代理交给 [DynamicNet] */
class DynamicHolder private constructor() {

    var casperInit: CasperConfig? = null
        private set

    fun setCasperInit(config: CasperConfig?) {
        casperInit = config
        DynamicNet.casperNet = config?.casperHttpDelegate
    }

    fun setHummerInit(delegate: DynamicNet.HummerHttpDelegate?) {
        DynamicNet.hummerNet = delegate
    }

    companion object {
        val instance = DynamicHolder()
    }
}
