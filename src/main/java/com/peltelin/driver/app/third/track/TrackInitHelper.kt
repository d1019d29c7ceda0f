/*
 * Initializes the tracking manager with a config from the config service or, when that returns
 * null, with one built here from request-environment hosts and app info. Both branches then set
 * the global source_type parameter to 2 after init.
 */
package com.peltelin.driver.app.third.track

import android.app.Application

import com.didi.sdk.business.api.TrackConfig
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackConfigService

/**
 * 埋点sdk初始化
 */
object TrackInitHelper {

    /**
     * 虚构的包名
     */
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    /**
     * 埋点初始化：优先使用已有配置，否则自行构建配置
     */
    @JvmStatic
    fun init(app: Application){
        // A null config sends control to the builder branch below.
        val param = TrackConfigService.getInstance().getTrackConfig(app)
        val sourceType = 2
        if(param != null){
            TrackManager.getInstance().init(param)
            TrackManager.getInstance().putGlobalParam("source_type",sourceType)
        }else{
            // The fallback config takes its mas and omega hosts from the request environment and
            // its package name and company id from the app info service.
            TrackManager.getInstance().init(
                TrackConfig.Builder()
                    .setApplication(app)
                    .setMasHost(RequestEnvService.getInstance().masHost)
                    .setOmegaHost(RequestEnvService.getInstance().omegaHost)
                    .setParamsProvider(object : TrackConfig.ParamsProvider() {
                        override fun getPackageName(): String = AppInfoService.getInstance().packageName
                        override fun getVirtualPackageName(): String = OMEGA_VIRTUAL_PACKAGE_NAME
                        override fun getChannel(): String = ""
                        override fun getCompanyId(): String = AppInfoService.getInstance().companyId
                    })
                    .build()
            )
            // Placed after init, as in the other branch.
            TrackManager.getInstance().putGlobalParam("source_type",sourceType)
        }
    }
}
