/*
 * Sets Prism's package name from the application and its omega host from the current request
 * environment, then initializes Prism with the application.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application

import com.didi.sdk.business.api.RequestEnvService
import com.xiaojuchefu.prism.tool.Prism

/**
 * Prism 初始化
 */
object PrismInitHelper {

    /**
     * Prism 初始化，设置包名与 omega host
     */
    @JvmStatic
    fun init(app: Application){
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(RequestEnvService.getInstance().omegaHost)
        Prism.init(app)
    }

}
