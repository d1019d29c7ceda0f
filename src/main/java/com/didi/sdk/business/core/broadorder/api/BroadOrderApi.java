/*
 * Static wrappers for the two broadcast-order requests. Each builds a request from
 * RequestEnvService's host plus a path and parameters, and sends it through NetManager, which
 * hands the answer to the given callback.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * 播单相关接口
 */
public final class BroadOrderApi {

    private BroadOrderApi() {
    }

    /** 抢单 */
    public static void striveOrder(String oid, String pushToken, NetRequestCallback<BaseNetResponse> callback) {
        // The push token travels with the order id. The callback receives the plain
        // BaseNetResponse, and the caller checks its errno.
        NetManager.getInstance().send(new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getHost())
                .path("dStriveOrder")
                .param("oid", oid)
                .param("push_token", pushToken)
                .build(), callback);
    }

    /** 请求订单卡片（过桥单抢单成功后展示） */
    public static void requestOrderCard(String oid, int pullType, String pushToken,
                                        NetRequestCallback<NOrderCardResponse> callback) {
        // Uses the same host and token as striveOrder. pullType is sent as pull_type, and the
        // answer is read as NOrderCardResponse, whose data holds a BroadOrder.
        NetManager.getInstance().send(new NetRequest.Builder()
                .url(RequestEnvService.getInstance().getHost())
                .path("dOrderCard")
                .param("oid", oid)
                .param("pull_type", pullType)
                .param("push_token", pushToken)
                .build(), callback);
    }
}
