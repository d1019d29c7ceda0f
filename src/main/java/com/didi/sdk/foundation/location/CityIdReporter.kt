/*
 * A lazily created single instance stores the latest reverse-geocoded city id and name on the
 * driver info service, logs them, and sends one tracking event carrying all the address fields and
 * the error message.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.TrackService

/**
 * Keeps the city the reverse geocoding found (the next answer is compared with it) and reports it.
 */
class CityIdReporter private constructor() {

    fun report(errMsg: String?, cityId: String, cityName: String?, address: String?,
               formattedAddress: String?, countyId: String?) {
        DriverInfoService.getInstance().setLastGeoCityId(cityId)
        DriverInfoService.getInstance().setLastGeoCityName(cityName)
        BusinessLogger.getInstance().info("反解城市id -> $cityId $cityName")
        // Null values go into the event map as they are, since its values are typed Any?.
        TrackService.getInstance().trackEvent("kfdriver_geo_city_report", mapOf<String, Any?>(
            "city_id" to cityId, "city_name" to cityName, "county_id" to countyId,
            "address" to address, "formatted_address" to formattedAddress, "err_msg" to errMsg))
    }

    companion object {
        private val reporter by lazy { CityIdReporter() }

        @JvmStatic
        fun getInstance(): CityIdReporter = reporter
    }
}
