package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;

/** Sees (and may rewrite) every request of a client before it is sent, and its response. */
public interface HttpRpcInterceptor {
    HttpRpcResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRpcRequest getRequest();

        HttpRpcResponse proceed(HttpRpcRequest request) throws IOException;
    }
}
