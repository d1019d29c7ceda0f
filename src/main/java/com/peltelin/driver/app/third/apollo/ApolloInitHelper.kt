/*
 * Sets up the toggle client for the gulf_driver namespace and keeps it in step with login state.
 * init first registers this object as a login listener, then passes ToggleManager a config whose
 * extra provider builds a new attribute map on every call. Any login change triggers a toggle
 * refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleConfig
import com.didi.sdk.business.api.ToggleManager

/**
 * 阿波罗 SDK 初始化
 * Namespace: gulf_driver
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://toggles.example/"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)

        ToggleManager.getInstance().init(
            ToggleConfig.Builder()
                .setContext(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setExtraProvider {
                    mutableMapOf<String, Any?>().apply {
                        put("model", DeviceInfoService.getInstance().model)
                        // Car level and registered city fall back to an empty string when null.
                        // Model, app id and company id are stored as returned, since the map
                        // accepts null values.
                        put("car_level", DriverInfoService.getInstance().carLevel ?: "")
                        put("registered_city", DriverInfoService.getInstance().registeredCity ?: "")
                        put("app_id", AppInfoService.getInstance().appId)
                        put("company_id", AppInfoService.getInstance().companyId)
                    }
                }
                .build()
        )
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // The isLogin flag is ignored, so both login and logout trigger a refresh.
        ToggleManager.getInstance().refresh()
    }
}
