package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.hummer.init.HummerConfig

/**
 * 动态化（Casper + Hummer）初始化参数
 */
class KfDynamicConfig(
    val application: Application?,
    val appInfo: Map<String, Any?>? = null,
    val bridgeDelegate: DynamicBridge.BridgeDelegate? = null,
    val casperConfig: CasperConfig? = null,
    val hummerConfig: HummerConfig? = null
)
