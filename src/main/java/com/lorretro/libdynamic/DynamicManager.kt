package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

object DynamicManager {

    var config: DynamicConfig? = null
        private set

    fun init(config: DynamicConfig) {
        this.config = config
        //初始化原生接口桥协议实现类
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        //初始化埋点协议实现类
        DynamicTracker.trackerDelegate = config.trackerDelegate
    }
}
