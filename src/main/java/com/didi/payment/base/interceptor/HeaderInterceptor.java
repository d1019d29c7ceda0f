/*
 * Payment rpc interceptor that forwards the request unchanged to the rest of the chain.
 */
package com.didi.payment.base.interceptor;

import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;

import java.io.IOException;

/**
 * 支付请求的公共拦截器：请求照原样发出（rpc 请求不带头信息，公共参数已在 body 里）。
 */
public class HeaderInterceptor implements HttpRpcInterceptor {

    @Override
    public HttpRpcResponse intercept(Chain chain) throws IOException {
        // The downstream response and any IOException pass straight back to the caller.
        return chain.proceed(chain.getRequest());
    }
}
