package com.lorretro.libdynamic.casper

import com.didi.casper.core.fragment.CasperNativeBridgeFactory

/** Casper 卡片调用原生能力的桥：由 DynamicBridge 的代理实现 */
class KfNativeBridgeFactory : CasperNativeBridgeFactory
