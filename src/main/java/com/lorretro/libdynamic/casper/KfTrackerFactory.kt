package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperTrackerFactory
import com.lorretro.libdynamic.KfDynamicConfig

/** Casper 埋点：交给接入方的埋点代理 */
class KfTrackerFactory(val config: KfDynamicConfig) : CasperTrackerFactory
