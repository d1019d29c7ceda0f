package com.didi.casper.core.sdk

import com.didi.casper.core.base.util.CasperUtils
import com.didi.casper.core.config.CasperConfig
import com.didi.casper.core.config.CasperInitParams
import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Casper SDK 入口：保存设置，登记业务提供的服务
 */
object CasperSdk {

    fun initialize(params: CasperInitParams) {
        CasperUtils.setApplicationContext(params.application.applicationContext ?: params.application)
        CasperConfig.config = params.config
    }

    fun registerService(service: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(service, protocol)
    }
}
