/*
 * Initializes the SafetyGod SDK with a location source, a service URL and a style chosen from the
 * app mode, then registers a callback. Coordinates are read from LocationService each time the SDK
 * asks for them. URLs the SDK reports open in a web page, and results are dropped.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyLocationProvider
import com.didi.safety.god.api.SafetyGod
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.WebPageLauncher
import com.didi.sdk.business.api.AppInfoService
import org.json.JSONObject

/**
 * 安全卫士 SDK 初始化
 */
object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.example"

    @JvmStatic
    fun init(context: Context) {
        // North mode selects style 1, and every other mode selects style 4.
        val style = if (AppInfoService.getInstance().isNorthMode()) 1 else 4
        LogService.getInstance().debug(TAG, "style is:$style")
        SafetyGod.initialize(
            context,
            object : SafetyLocationProvider {
                override fun getLatitude(): Double = LocationService.getInstance().latitude

                override fun getLongitude(): Double = LocationService.getInstance().longitude

                // The city code is always empty, so only coordinates reach the SDK.
                override fun getCityCode(): String = ""
            },
            URL,
            style
        )
        SafetyGod.setCallback(object : SafetyGodCallback {
            override fun onUrlReady(url: String) {
                WebPageLauncher.getInstance().open(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {
                // 忽略回调结果
            }
        })
    }
}
