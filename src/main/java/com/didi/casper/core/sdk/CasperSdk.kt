/*
 * initialize stores the settings in CasperConfig, then sets up the engine with the application
 * context and the settings' url as casper host, which fetchCard later reads. registerService
 * records a service under a protocol with CAHandlerFactory, where handlerForProtocol lookups find
 * it.
 */
package com.didi.casper.core.sdk

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.config.CACasperNetConfig
import com.didi.casper.core.config.CasperConfig
import com.didi.casper.core.config.CasperInitParams
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.engine.CAHandlerFactory

/**
 * Casper SDK 入口：保存设置（卡片服务的域名即设置里的 url），登记业务提供的服务
 */
object CasperSdk {

    fun initialize(params: CasperInitParams) {
        CasperConfig.config = params.config
        CACasperSDKEngine.initSDKEnvironmentWithConfig(
            CACasperConfig(params.application, CACasperNetConfig(casperHost = params.config.url))
        )
    }

    fun registerService(service: Any, protocol: Class<*>) {
        CAHandlerFactory.registerHandler(service, protocol)
    }
}
