package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.HttpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.RpcRequest

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        HttpService.getInstance().execute(RpcRequest.Builder()
            .application(app)
            .host(RequestEnvService.getInstance().apiV1DriverUrl)
            .path("dGetConfig/index")
            .build())
    }
}
