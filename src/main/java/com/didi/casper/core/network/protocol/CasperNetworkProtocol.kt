package com.didi.casper.core.network.protocol

/** 业务方提供给 Casper 的服务（按此协议登记） */
interface CasperNetworkProtocol
