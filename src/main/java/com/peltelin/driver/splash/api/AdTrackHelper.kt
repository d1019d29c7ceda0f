/*
 * Sends ad tracking URLs as fire-and-forget POST requests on a worker thread. doSendReq filters
 * out blank entries, and doSendAdReq adds a server-time "st" parameter only for URLs on the ad
 * host.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils

import com.didi.sdk.foundation.net.DefaultNetCallback as EmptyNetCallback
import com.didi.sdk.foundation.net.NetManager as NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.utils.ThreadHelper
import com.didi.sdk.tools.utils.ServerClock

object AdTrackHelper {
    private const val RESOURCE_HOST = "ads-host.example"
    /**
     * Compares only the parsed host, so any path or query on the ad host matches; a URL with no
     * host yields false.
     */
    private fun isAddTimePram(url: String): Boolean {
        var result = false
        val uri = Uri.parse(url)
        if (uri != null) {
            val host = uri.host
            if (!TextUtils.isEmpty(host)) {
                result = RESOURCE_HOST == host
            }
        }
        return result
    }

    private fun doSendAdReq(reqUrl: String) {
        ThreadHelper.instance.runOnWorkerThread {
            val builder = NetRequest.Builder()
            // Requests to the ad host carry a timestamp parameter
            if (isAddTimePram(reqUrl)) {
                builder.addParam("st", ServerClock.instance.currentTime())
            }
            // Common params and encryption are both switched off here.
            val ad: NetRequest = builder.url(reqUrl)
                .requestType(NetRequestType.POST)
                .addCommonParams(false)
                .encrypt(false).build()
            // The callback is a default no-op, so failures are neither reported nor retried.
            NetClient.getInstance()
                .send(ad, EmptyNetCallback())
        }
    }

    fun doSendReq(tracks: ArrayList<String>?) {

        if (null != tracks && tracks.size > 0) {
            // Duplicate URLs are sent again, one worker task per entry.
            for (url in tracks) {
                if (!StringUtil.isEmpty(url)) {
                    doSendAdReq(url)
                }
            }
        }
    }
}
