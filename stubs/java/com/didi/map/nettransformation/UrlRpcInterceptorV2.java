/* Stand-in for the map SDK's url transformation (signing/rewriting of map service urls): no signing key here, so the request goes out as built. */
package com.didi.map.nettransformation;

import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;

import java.io.IOException;

public class UrlRpcInterceptorV2 implements HttpRpcInterceptor {

    @Override
    public HttpRpcResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
