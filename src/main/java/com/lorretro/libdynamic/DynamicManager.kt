/*
 * Starts the dynamic SDK from a DynamicConfig. It stores the config and publishes the bridge and
 * tracker delegates to their global holders. It builds a KfDynamicConfig with a CasperConfig for
 * the config's host, registers analytics and app-state handlers with the Casper engine, then
 * initializes KfDynamic with it.
 */
package com.lorretro.libdynamic

import com.didi.casper.core.base.protocol.CACasperAnalyticsHandlerProtocol
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.engine.CACasperSDKEngine
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.QUCasperAnalyticsHandlerImpl
import com.lorretro.libdynamic.casper.QUCasperAppStateChangedHandlerImpl
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.track.DynamicTracker

object DynamicManager {

    var config: DynamicConfig? = null
        private set

    fun init(config: DynamicConfig) {
        // Calling init again replaces the stored config and both global delegates, setting a
        // delegate to null when the new config has none.
        this.config = config
        //初始化原生接口桥协议实现类
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        //初始化埋点协议实现类
        DynamicTracker.trackerDelegate = config.trackerDelegate
        //Casper 埋点交给埋点协议、前后台跟随 Activity 生命周期，再用卡片服务的域名初始化 Casper 和 Hummer
        val dynamicConfig = KfDynamicConfig(config.application, bridgeDelegate = config.bridgeDelegate,
            casperConfig = CasperConfig(config.casperHost))
        CACasperSDKEngine.registerHandler(QUCasperAnalyticsHandlerImpl(dynamicConfig), CACasperAnalyticsHandlerProtocol::class.java)
        CACasperSDKEngine.registerHandler(QUCasperAppStateChangedHandlerImpl(dynamicConfig), CACasperAppStateChangedHandlerProtocol::class.java)
        KfDynamic.initialize(dynamicConfig)
    }
}
