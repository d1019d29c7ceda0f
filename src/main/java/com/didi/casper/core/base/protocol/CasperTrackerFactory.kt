package com.didi.casper.core.base.protocol

/** 业务方提供给 Casper 的服务（按此协议登记） */
interface CasperTrackerFactory
