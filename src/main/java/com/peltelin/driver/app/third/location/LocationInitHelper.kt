/*
 * Sets up the location service at application start and gives it driver state and city-update
 * settings. init hands a built LocationConfig to LocationService. The config's driver state
 * provider reads online and serving status from their services on each call and returns the one
 * shared city update provider. That provider gets its interval and retry count from
 * getUpdateCityInterval and getMaxRetryGeoCount. Both read the remote toggle on every call, so a
 * toggle change applies the next time the location service asks.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.TimeUtils

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20//分钟
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * Created once and returned by every getCityUpdateProvider call; it holds no state of its own.
     */
    private val mCityUpdateProvider: LocationConfig.DriverStateProvider.CityUpdateProvider = object : LocationConfig.DriverStateProvider.CityUpdateProvider {
        override fun getHost(): String {
            return RequestEnvService.getInstance().getGeoHost()
        }

        override fun getUpdateInterval(): Long {
            // Takes the millisecond interval from getUpdateCityInterval and passes it through
            // adjustInterval before returning it.
            return TimeUtils.Companion.adjustInterval(getUpdateCityInterval())
        }

        override fun getMaxRetryCount(): Int {
            return getMaxRetryGeoCount()
        }

        override fun isIgnoreBlacklist(): Boolean {
            return false
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }
    }

    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(
                LocationConfig.Builder()
                        .setApplication(app)
                        .setSourceType(SourceType.SourceTypeHonghu)
                        .setModule("gs")
                        .setEnabled(true)
                        .setKey("driver_key")
                        .setDriverStateProvider(object : LocationConfig.DriverStateProvider {

                            override fun getCityUpdateProvider(): LocationConfig.DriverStateProvider.CityUpdateProvider = mCityUpdateProvider

                            override fun isOnline(): Boolean = OnlineStateBusinessService.getInstance().isOnline()

                            override fun isServing(): Boolean {
                                return OrderServingService.getInstance().isServing()
                            }

                        })
                        .build()
        )
    }

    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val config = ToggleManager.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // With the toggle off, the interval is fixed at 20 minutes, which is 1,200,000 ms. This
        // matches the default used when the toggle is on but has no interval param.
        if (!config.isAllow()) {
            return 20 * 60 * 1000L
        }
        // The param is in minutes, so a value of 5 gives 5 × 60,000 = 300,000 ms. The Long factor
        // makes the product a Long, so large minute values do not overflow Int.
        return config.getExperiment().getParam(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * (60 * 1000L)
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val config = ToggleManager.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.isAllow()) {
            // When the toggle is off, the retry count is the constant 3, the same default used
            // when the param is missing.
            return DEFAULT_MAX_RETRY_COUNT
        }
        return config.getExperiment().getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }
}
