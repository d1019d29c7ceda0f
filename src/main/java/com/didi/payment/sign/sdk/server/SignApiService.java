/*
 * Declares the remote endpoints for the sign flow as an RpcService interface, which SignServerImpl
 * turns into a callable proxy. Each method takes a flat parameter map as its single body
 * parameter, plus a typed callback. Gson handles both request serialization and response parsing.
 * The interface-level path prefix, header interceptor and timeout value of 30000 are declared once
 * for all four methods, and each callback parameter is annotated for the main thread.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.util.Map;

/**
 * getSignInfo and pollSignStatus both parse into SignStatus, so a one-off status lookup and a poll
 * share one response type; sign and cancelSign each have their own result bean.
 */
@Path(value = "/web_wallet/passenger")
@Interception(value = HeaderInterceptor.class)
@Timeout(value = 30000)
public interface SignApiService extends RpcService {

    /**
     *  获取签约信息
     */
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    @Path(value = "/withholdSignInfo")
    Object getSignInfo(@BodyParameter(value = "") Map<String, Object> param, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     *  轮询接口签约状态
     */
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    @Path(value = "/withholdPollingQuery")
    Object pollSignStatus(@BodyParameter(value = "") Map<String, Object> param, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);


    /**
     *  签约接口
     */
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    @Path(value = "/withholdSign")
    Object sign(@BodyParameter(value = "") Map<String, Object> param, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignResult> callback);

    /**
     *  取消签约接口
     */
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    @Path(value = "/withholdCancel")
    Object cancelSign(@BodyParameter(value = "") Map<String, Object> param, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback);

}
