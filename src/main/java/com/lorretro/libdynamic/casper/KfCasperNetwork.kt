package com.lorretro.libdynamic.casper

import com.didi.casper.core.network.protocol.CasperNetworkProtocol

/** Casper 的网络：请求经 DynamicNet 交给接入方的代理 */
class KfCasperNetwork : CasperNetworkProtocol
