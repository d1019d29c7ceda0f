/*
 * Declares an RPC call that posts a map of parameters, serialized with Gson, as the body to the
 * /freepay/info path.
 */
package com.didi.payment.sign.server

import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.BodyParameter

/**
 * 获取签约营销信息
 */
interface SignMarketingService :RpcService {

    /**
     * The reply is handed back unparsed as a String, and the callback is delivered on the main
     * thread, so callers decode it themselves.
     */
    @Path(value = "/freepay/info")
    @Deserialization(value = com.didichuxing.foundation.io.StringDeserializer::class)
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer::class)
    fun getSignMarketingData(@BodyParameter(value = "") params:Map<String,Any?>?, @TargetThread(value = ThreadType.MAIN) callback:RpcService.Callback<String>)

}
