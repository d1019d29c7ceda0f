/*
 * Requests the driver config and, when the reply carries a data object, stores its phone-change
 * notice on the shared DriverInfoService field. The request goes through the shared HTTP service
 * with a callback. Errors are ignored, so the field keeps its previous value.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.HttpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.RpcRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.annotations.SerializedName

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The host comes from the request environment service, so the endpoint follows whichever
        // environment that service reports.
        HttpService.getInstance().execute(RpcRequest.Builder()
            .application(app)
            .host(RequestEnvService.getInstance().apiV1DriverUrl)
            .path("dGetConfig/index")
            .build(), ConfigCallback())
    }

    /** The driver config answer: the notice shown before the driver changes the phone number is kept. */
    private class ConfigCallback : NetRequestCallback<ConfigResponse> {
        override fun onReceiveResponse(id: String?, value: ConfigResponse?) {
            // A missing data object leaves the field untouched, but a present data object with no
            // notice sets the field to null.
            value?.data?.let { DriverInfoService.changePhoneDesc = it.changePhoneDesc }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
    }

    private class ConfigResponse : BaseNetResponse() {
        var data: Data? = null

        class Data {
            /**
             * Gson maps the JSON key change_phone_desc onto this property.
             */
            @SerializedName("change_phone_desc")
            var changePhoneDesc: String? = null
        }
    }
}
