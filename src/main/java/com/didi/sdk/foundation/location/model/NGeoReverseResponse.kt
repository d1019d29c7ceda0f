package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of the reverse geocoding (dGeoReverse): the city (and county) of the driver's position.
 */
class NGeoReverseResponse : BaseNetResponse() {
    var data: Data? = null
    var cityIdFallback: String? = null
    var cityNameFallback: String? = null
    var errorMessage: String? = null
    var address: String? = null
    var formattedAddress: String? = null

    class Data {
        var cityId: String? = null
        var cityName: String? = null
        var countyId: String? = null
    }
}
