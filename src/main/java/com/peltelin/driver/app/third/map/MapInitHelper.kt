package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sdk.maprouter.info.PlatInfo
import com.didi.map.setting.sdk.MapSettingManager
import com.didi.map.setting.sdk.business.MapSettingDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LoginServiceProvider

/**
 * The map SDKs' driver after login: the map router's identity is the login's, and the navigation settings are
 * fetched for the driver who logged in; on logout the map settings let go of the driver.
 */
object MapInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private lateinit var app: Application

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        onLoginStateChanged(DriverInfoService.getInstance().isLogin)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) {
            MapSettingManager.getInstance(app).logout()
            return
        }
        val driver = DriverInfoService.getInstance()
        val productId = AppInfoService.getProductId()
        val token = LoginServiceProvider.getInstance().ticket
        PlatInfo.getInstance().apply {
            driverId = driver.getDriverId()
            bizType = productId
            driverPhoneNumber = driver.phone
            driverTicket = token
            clientVersion = AppInfoService.appVersion
        }
        MapSettingManager.getInstance(app).requestSetting(MapSettingDriverInfo().apply {
            set(driver.getDriverId().toString(), productId, driver.phone, token, productId, AppInfoService.appVersion)
        })
    }
}
