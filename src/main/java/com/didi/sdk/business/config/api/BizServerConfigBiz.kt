/*
 * Builds and sends a server-config request from a task handed to ThreadUtils.execute. The request
 * carries a fixed config version, the Android value for both app type and OS type, and the
 * driver's phone number. Any response goes to the optional callback.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * API for access to ServerConfig download.
 */
class BizServerConfigBiz {

    companion object {

        private const val DEFAULT_CONFIG_VERSION = "0.1"
        private const val APP_TYPE_IOS = 1
        private const val APP_TYPE_ANDROID = 2
        /**
         * Responses are delivered on a worker thread, so a callback that updates UI must switch
         * threads itself.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            ThreadUtils.execute {
                NetManager.getInstance().send(
                    NetRequest.Builder()
                        .url(baseUrl)
                        .api(apiName)
                        .addParam("version", DEFAULT_CONFIG_VERSION)
                        .addParam("apptype", APP_TYPE_ANDROID)
                        .addParam("ostype", APP_TYPE_ANDROID)
                        .addParam("phone", DriverInfoService.getInstance().phone)
                        .callbackThreadType(CALLBACK_THREAD_TYPE)
                        .build(), callback)
            }
        }
    }
}
