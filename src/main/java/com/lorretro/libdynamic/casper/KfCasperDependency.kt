package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperDependencyProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** 提供给 Casper 的宿主依赖：接入方的配置 */
class KfCasperDependency(val config: KfDynamicConfig) : CasperDependencyProtocol
