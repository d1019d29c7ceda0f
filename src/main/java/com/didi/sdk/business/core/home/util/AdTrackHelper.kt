/*
 * Sends ad tracking URLs as POST requests on an IO thread. doSendReq skips empty URLs and passes
 * each remaining one to doSendAdReq. There, isAddTimePram checks whether the URL's host equals
 * RESOURCE_HOST, and if so the server clock's current time is added as the "st" parameter. The
 * request is then built with retry and caching off and sent with a DefaultNetCallback.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.DefaultNetCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.ServerClock

object AdTrackHelper {


    private const val RESOURCE_HOST = "adtrack.example"

    private fun doSendAdReq(reqUrl: String) {
        ThreadUtils.runOnIo {
            var builder = NetRequest.Builder()
            if (isAddTimePram(reqUrl)) {
                builder.addParam("st", ServerClock.timer.now())
            }

            val spiderRequest = builder.url(reqUrl)
                .method(NetRequestType.POST)
                .shouldRetry(false)
                .shouldCache(false)
                .build()

            NetManager.getInstance().send(spiderRequest, DefaultNetCallback());
        }
    }

    private fun isAddTimePram(reqUrl: String): Boolean {
        val parse = Uri.parse(reqUrl)
        if (parse != null) {
            val host = parse.host

            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list sends nothing, and each URL becomes its own request.
        if (tracks != null && tracks.size > 0) {
            tracks.forEach { resUrl ->
                if (StringUtils.isEmpty(resUrl)) { //过滤空值
                    return@forEach
                }
                doSendAdReq(resUrl)
            }
        }
    }
}
