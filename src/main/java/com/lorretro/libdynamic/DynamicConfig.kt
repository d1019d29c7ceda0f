/*
 * Immutable set of inputs for starting the dynamic SDK, built through Builder: the application
 * plus optional bridge, task and tracker delegates. casperHost is not supplied by the caller; it
 * is read from a new CACasperNetConfig when the config is constructed.
 */
package com.lorretro.libdynamic

import android.app.Application
import com.didi.casper.core.config.CACasperNetConfig
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * 跨端SDK初始化参数
 */
class DynamicConfig private constructor(
    val application: Application,
    val bridgeDelegate: DynamicBridge.BridgeDelegate?,
    val taskDelegate: Any?,
    val trackerDelegate: DynamicTracker.TrackerDelegate?
) {
    /** Casper 卡片服务的域名 */
    val casperHost: String = CACasperNetConfig().casperHost

    /**
     * Unset delegates stay null; each setter returns the builder so calls chain, and repeating a
     * setter keeps the last value.
     */
    class Builder(private val application: Application) {
        private var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        private var taskDelegate: Any? = null
        private var trackerDelegate: DynamicTracker.TrackerDelegate? = null

        fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }

        fun setTaskDelegate(delegate: Any) = apply { taskDelegate = delegate }

        fun setTrackerDelegate(delegate: DynamicTracker.TrackerDelegate) = apply { trackerDelegate = delegate }

        fun build() = DynamicConfig(application, bridgeDelegate, taskDelegate, trackerDelegate)
    }
}
