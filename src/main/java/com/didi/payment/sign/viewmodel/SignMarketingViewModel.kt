/*
 * Fetches sign marketing content through the RPC service and decodes the text reply with Gson into
 * typed responses for the caller. Both request methods write an "event" and a "location" entry
 * into the caller's own map and send it to the same service endpoint. They accept only a decoded
 * reply whose errNo is 0. The service and the Gson instance are created lazily on the first
 * request and then reused by both methods.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    private val mService: SignMarketingService by lazy {
        RpcServiceFactory(getApplication<Application>())
            .newRpcService(SignMarketingService::class.java , "https://common.payment.example")
    }

    private val mGson : Gson by lazy {
        Gson()
    }

    /**
     * The callback gets null on transport failure, on text that fails to decode, when decoding
     * yields null, or when errNo is not 0. If requestParams is null, no request is sent and the
     * callback is never called.
     */
    fun requestSignMarketingInfo(requestParams: HashMap<String, Any?>?, location: String, callback: (SignMarketingResponse?) -> Unit) {
        requestParams?.apply {
            put("event", "show_content")
            put("location", location)
            mService.getSignMarketingData(this, object : RpcService.Callback<String> {
                override fun onSuccess(t: String?) {
                    try {
                        val response = mGson.fromJson<SignMarketingResponse>(t, SignMarketingResponse::class.java)
                        if (response != null && response.errNo == 0) {
                            callback(response)
                        } else {
                            callback(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }

                override fun onFailure(e: IOException?) {
                    callback(null)
                }
            })
        }
    }

    /**
     * Unlike the marketing request, this callback fires only for a decoded reply with errNo 0.
     * Failures and errors end without calling it, and a null map sends nothing.
     */
    fun requestSignSuccessDialog(requestParams: HashMap<String, Any?>?, callback: (SignSucDialogResponse) -> Unit) {
        requestParams?.apply {
            put("event", "sign_result")
            put("location", "payment")
            mService.getSignMarketingData(this, object : RpcService.Callback<String> {
                override fun onSuccess(t: String?) {
                    LogUtil.d("SignListActivity","requestSignSuccessDialog suc")
                    try {
                        val response = mGson.fromJson<SignSucDialogResponse>(t, SignSucDialogResponse::class.java)
                        if (response != null && response.errNo == 0) {
                            callback(response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: IOException?) {

                }
            })
        }
    }
}
