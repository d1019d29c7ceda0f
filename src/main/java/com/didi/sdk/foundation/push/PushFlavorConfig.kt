/*
 * Requests a fresh push ticket after a kick-off error and merges push connection parameters into a
 * push ID upload map. addPushOnKickOffError checks the live connection, resets the retry counter,
 * then requestPushTicket sends the app id and ticket as JSON in parameter "q". The response maps
 * errno to success, one retry on 50000, or an error. The retry counter sits in the companion
 * object, so every caller shares it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

class PushFlavorConfig {
    companion object {
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000
        /**
         * Reset before each new request chain, so an errno of 50000 causes at most MAX_RETRY extra
         * requests.
         */
        private var mRetry = 0
        /**
         * 被踢出时,如果推送已经连接，重新获取ticket
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            val pushConnection = PushService.getInstance().pushConnection
            // A missing or disconnected connection reports -1 without making any network call.
            if (pushConnection == null || !pushConnection.isConnected) {
                callback?.onError(-1)
                return
            }
            mRetry = 0
            requestPushTicket(callback)
        }

        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            NetManager.getInstance().execute(
                NetRequest.Builder()
                    .setHost(NetManager.getHost(PushConfig.hostEnv))
                    .setPath("/passport/login/v5/pushTicket")
                    .addParam("q", Gson().toJson(
                        mapOf("appid" to PushConfig.appId, "ticket" to PushConfig.ticket))
                    ).build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                        // With a null callback this whole branch is skipped, so no retry happens
                        // even on 50000.
                        if (callback != null) {
                            if (value.errno == 0) {
                                callback.onSuccess()
                            } else if (value.errno == ERROR_INTERNAL) {
                                // For example, a first 50000 with mRetry 0 passes 0 < 1, becomes 1
                                // and requests again; a second 50000 fails 1 < 1 and reports
                                // 50000.
                                if (mRetry < MAX_RETRY) {
                                    mRetry++
                                    requestPushTicket(callback)
                                } else {
                                    callback.onError(value.errno)
                                }
                            } else {
                                callback.onError(value.errno)
                            }
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        // Transport failures always report -1 and are never retried.
                        callback?.onError(-1)
                    }
                })
        }

        /**
         * 解析具体个性化参数
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushConnection = PushService.getInstance().pushConnection
            val params = pushConnection?.connectionInfo?.params
            // Null or empty params leave the map unchanged; otherwise matching keys are
            // overwritten, and the same map instance is returned.
            if (params?.isNotEmpty() == true) {
                map.putAll(params)
            }
            return map
        }

    }
}
