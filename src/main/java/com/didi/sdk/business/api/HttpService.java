/*
 * Turns an RpcRequest into a NetRequest and executes it through NetManager with the given
 * callback.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * 通过网络层发出服务端调用
 */
public class HttpService {

    private static final HttpService INSTANCE = new HttpService();

    public static HttpService getInstance() {
        return INSTANCE;
    }

    public <T> Object execute(RpcRequest request, NetRequestCallback<T> callback) {
        // Only host and path are taken from the request, and the thread type is always WORKER.
        return NetManager.getInstance().execute(new NetRequest.Builder()
                .host(request.getHost())
                .path(request.getPath())
                .threadType(ThreadType.WORKER)
                .build(), callback);
    }
}
