/*
 * Builds and sends the home screen's network requests. Each method fills a NetRequest.Builder with
 * a path and, in most methods, a host, worker thread type and parameters, then passes the built
 * request and the caller's callback to NetManager's shared instance and returns whatever execute
 * returns. The object holds no state of its own: city, coordinates, hosts and server time are read
 * from singleton services at the moment each call is made. The methods can be called in any order.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.business.core.home.model.DInfoResponse
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.business.core.home.model.WaitSubsidy
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson

object HomeRequest {
    /**
     * Sets only the path, so host, thread type and parameters are left to the builder's defaults.
     */
    fun getDriverData(callback: NetRequestCallback<DInfoResponse>?): Any? {
        val netRequest = NetRequest.Builder()
            .path("dInfo/index")
            .build()
        return NetManager.getInstance().execute<DInfoResponse>(netRequest, callback)
    }

    fun getWaitSubsidyInfo(dataTag: String?, callback: NetRequestCallback<WaitSubsidy>?): Any? {
        val builder = NetRequest.Builder()
            .host(RequestEnvService.getInstance().env)
            .path("dGetActivityInfo")
            .threadType(ThreadType.WORKER)
            .param("city_id", LocationService.getInstance().cityId)
            .param("data_tag", dataTag)
        // Latitude and longitude are sent only while the driver's access state is enabled;
        // otherwise the request carries just city_id and data_tag.
        val access = DriverInfoService.getInstance().accessState.isEnabled
        if (access) {
            builder.param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
        }
        return NetManager.getInstance().execute(builder.build(), callback)
    }

    fun getOrderGuideInfo(
        dataTag: String?,
        callback: NetRequestCallback<ListenAssistant>?
    ): Any? {
        // Uses the same dGetActivityInfo path as getWaitSubsidyInfo, told apart by dataTag and the
        // response type. It also sends message_notice_status as 1 when message notices are enabled
        // and 0 when not.
        val builder = NetRequest.Builder()
            .host(RequestEnvService.getInstance().env)
            .path("dGetActivityInfo")
            .threadType(ThreadType.WORKER)
            .param("city_id", LocationService.getInstance().cityId)
            .param("data_tag", dataTag)
            .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isMessageNoticeEnabled) 1 else 0)
        val pair: Boolean = DriverInfoService.getInstance().accessState.isEnabled
        if (pair) {
            builder.param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
        }
        return NetManager.getInstance().execute(builder.build(), callback)
    }

    /**
     * 更新司机的特性
     */
    fun requestUpdateDriverFeature(
            updateFeature: List<ListenAssistant.ButtonStatusInfo>?,
            callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        val ret = runCatching(fun():Int? {
            return updateFeature?.get(0)?.status
        })
        // Unlike the other methods, this request goes to the updateEnv host and is sent as a JSON
        // POST. The whole feature list is serialized by Gson into the update_features string; a
        // null list serializes as "null".
        val netRequest = NetRequest.Builder()
            .host(RequestEnvService.getInstance().updateEnv)
            .path("dUpdateDriverFeature/index")
            .requestType(NetRequestType.POST_JSON)
            .threadType(ThreadType.WORKER)
            .param("city_id", LocationService.getInstance().cityId)
            .param("update_features", Gson().toJson(updateFeature))
            .build()
        return NetManager.getInstance().execute(netRequest, callback)
    }

    fun doGetHomeRewardInfo(callback: NetRequestCallback<HomeRewardInfo>?): Any? {
        return NetManager.getInstance().execute(
            NetRequest.Builder()
                .path("dGetIndexActs/index")
                .threadType(ThreadType.WORKER)
                .param("send_time", ConfigService.getInstance().getServerConfig().getServerTime() * 1000L)
                .param("resource_name", "d_swan_banner")
                .build(), callback
        )
    }


    /**
     * Takes no parameters beyond the host and path. The callback is non-null here, unlike in most
     * of the other methods.
     */
    fun getHomeCard(callback: NetRequestCallback<HomeCardInfo>): Any? {
        return NetManager.getInstance().execute(
            NetRequest.Builder()
                .host(RequestEnvService.getInstance().env)
                .path("dGetHomeCard")
                .threadType(ThreadType.WORKER)
                .build(), callback
        )
    }

    /**
     * Passes bizScene through unchanged as biz_scene, and reports the result with the generic
     * BaseNetResponse type.
     */
    fun generalCallbackData(bizScene: Int, callback: NetRequestCallback<BaseNetResponse>): Any? {
        return NetManager.getInstance().execute(
            NetRequest.Builder()
                .host(RequestEnvService.getInstance().env)
                .path("dGeneralCallbackData")
                .param("biz_scene", bizScene)
                .threadType(ThreadType.WORKER)
                .build(), callback
        )
    }
    /**
     * 请求首页主菜单内容接口
     */
    fun doGetIndexMenu(callback: NetRequestCallback<NIndexMenuResponse>?, autoAddCommonParams: Boolean = true, params: Map<String, Any>? = null): Any? {
        // Kotlin callers may omit the last two arguments, which default to adding common
        // parameters and passing no extra parameters. The params map is handed to the builder as
        // given, including null.
        val request = NetRequest.Builder()
                .path("dIndex/index")
                .params(params)
                .addCommonParams(autoAddCommonParams)
                .threadType(ThreadType.WORKER)
                .build()

        return NetManager.getInstance().execute(request, callback)
    }


}
