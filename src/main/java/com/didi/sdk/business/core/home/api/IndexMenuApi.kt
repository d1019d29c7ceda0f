/*
 * Java-static entry point for the index menu request that forwards to HomeRequest.doGetIndexMenu.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 首页主菜单接口
 */
object IndexMenuApi {

    /**
     * The params map is cast unchecked, so null values pass through to HomeRequest as they are.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadIndexMenu(
        callback: NetRequestCallback<NIndexMenuResponse>?,
        autoAddCommonParams: Boolean,
        params: Map<String, Any?>?
    ): Any? = HomeRequest.doGetIndexMenu(callback, autoAddCommonParams, params as Map<String, Any>?)
}
