/*
 * Sends a POST reverse-geocoding request, with settings from the location config, and returns a
 * city id through callbacks. When the driver account is admitted and a last location exists, the
 * request also carries the coordinates. For a valid response, the code takes the city id from the
 * response data or its fallback field. It then either signals a retry or reports the city through
 * CityIdReporter, and calls onSuccess in both cases. A network error, a null response, a nonzero
 * errno, or an empty or "0" city id each lead to onFail.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {
    companion object {
        /**
         * 请求反解城市id。
         * 成功时回调 GetCityIdCallback#onSuccess()，失败时回调 GetCityIdCallback#onFail()。
         *
         * @param callback  反解结果回调
         * @param retryCallback 反解出的城市id与上次不同且还可重试时回调 true，否则上报后回调 false
         * @param retryCount 调用本方法时，重试次数, 传入0表示不重试
         */
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback,
                         retryCallback: RetryCallback,
                         retryCount: Int) {
            // Without a location config the method returns at once, and neither callback is ever
            // invoked.
            val locationConfig = LocationService.getInstance().locationConfig ?: return
            val request: NetRequest
            val cityIdConfig = locationConfig.cityIdConfig
            val geoRequest = cityIdConfig?.geoRequest
            // A missing geo config gives an empty url and body and needCounty false, but the
            // request is still built and sent.
            val url = geoRequest?.url ?: ""
            val body = geoRequest?.body ?: ""
            val needCounty = geoRequest?.needCounty ?: false

            val builder = NetRequest.Builder().method(NetRequestType.POST).url(url).body(body)
                    .addParam("ddfp", DeviceInfoService.getInstance().ddfp)
            // 判断账户有没有准入
            val accessState = DriverInfoService.getInstance().accessState
            // Coordinates are added only when the account is admitted and a last location exists.
            // Otherwise the request carries only the configured body and ddfp.
            if (accessState.isAccessed) {
                var location = LocationService.getInstance().lastLocation
                if (location != null) {
                    BusinessLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    // is_need_county is sent only together with coordinates, so it is never
                    // present without lat and lng.
                    if (needCounty) {
                        builder.addParam("is_need_county", 1);
                    }
                    builder.addParam("lat", location.lat)
                    builder.addParam("lng", location.lng)
                } else {
                    BusinessLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                BusinessLogger.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            request = builder.build()
            NetEngine.getInstance().execute(request, object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    val nGeoReverseResponse: NGeoReverseResponse? = result
                    if (nGeoReverseResponse == null || nGeoReverseResponse.errno != 0) {
                        callback.onFail()
                    } else {
                        // The city id comes from data.cityId when it is non-empty, and from
                        // cityIdFallback otherwise.
                        val cityId = if (!StringUtils.isEmpty(nGeoReverseResponse.data?.cityId)) nGeoReverseResponse.data?.cityId else nGeoReverseResponse.cityIdFallback
                        // A city id of "0" counts as a failure, the same as an empty one.
                        if (StringUtils.isEmpty(cityId) || "0".equals(cityId))
                            callback.onFail()
                        else {
                            // A retry needs all three conditions: a stored geo retry count above
                            // zero, a city id different from the last geo city id, and retryCount
                            // above zero. For example, retryCount 0 always takes the report
                            // branch.
                            if (DriverInfoService.getInstance().getGeoRetryCount() > 0
                                            && !cityId.equals(DriverInfoService.getInstance().getLastGeoCityId())
                                    && retryCount > 0)
                                retryCallback.onRetryRequestGeo(true)
                            else {
                                // The city name uses the same data-first, fallback-second rule as
                                // the city id.
                                CityIdReporter.getInstance().report(
                                        nGeoReverseResponse.errorMessage,
                                        cityId!!,
                                        if (!StringUtils.isEmpty(nGeoReverseResponse.data?.cityName))
                                            nGeoReverseResponse.data?.cityName
                                        else nGeoReverseResponse.cityNameFallback,
                                        nGeoReverseResponse.address,
                                        nGeoReverseResponse.formattedAddress,
                                        nGeoReverseResponse.data?.countyId)
                                retryCallback.onRetryRequestGeo(false)
                            }
                            // onSuccess runs after both branches, so the caller gets the city id
                            // even when a retry was signalled.
                            callback.onSuccess(cityId!!)
                        }
                    }
                }

                // A transport error goes straight to onFail, and retryCallback is not called.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFail()
                }
            })
        }
    }

    /**
     * The callback receives true when a new geo request is advised, and false after the city has
     * been reported.
     */
    interface RetryCallback {
        fun onRetryRequestGeo(isRetry: Boolean);
    }


}
