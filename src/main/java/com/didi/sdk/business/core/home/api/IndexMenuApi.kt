package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 首页主菜单接口
 */
object IndexMenuApi {

    @JvmStatic
    fun loadIndexMenu(
        callback: NetRequestCallback<NIndexMenuResponse>?,
        autoAddCommonParams: Boolean,
        params: Map<String, Any?>?
    ): Any? {
        val request = NetRequest.Builder()
            .path("dIndex/index")
            .params(params)
            .addCommonParams(autoAddCommonParams)
            .threadType(ThreadType.WORKER)
            .build()
        return NetManager.getInstance().execute(request, callback)
    }
}
