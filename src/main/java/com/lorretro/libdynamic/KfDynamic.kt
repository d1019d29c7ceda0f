/*
 * Initializes the dynamic library from one config. It fills shared holders with the app info, the
 * bridge delegate and the optional Casper and Hummer settings, then runs both initializers.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.config.ConfigHolder
import com.lorretro.libdynamic.holder.DynamicHolder
import com.lorretro.libdynamic.hummer.init.HummerInitializer

object KfDynamic {

    fun initialize(config: KfDynamicConfig) {
        //初始化app配置
        ConfigHolder.instance.setAppInfo(config.appInfo)

        //初始化原生接口桥协议实现类
        DynamicBridge.bridgeDelegate = config.bridgeDelegate

        //初始化Casper和Hummer的初始化参数
        DynamicHolder.instance.setCasperInit(config.casperConfig?.initConfig)
        // A missing casperConfig or hummerConfig is stored as null rather than skipped.
        DynamicHolder.instance.setHummerInit(config.hummerConfig?.hummerDelegate)

        // Both initializers run only after all the holder setters above have been called.
        HummerInitializer.init(config)
        CasperInitHelper.init(config)
    }
}
