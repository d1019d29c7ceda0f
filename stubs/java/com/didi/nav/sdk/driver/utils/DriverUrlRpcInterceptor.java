/* Stand-in for the security SDK's request signing of the driver's nav requests: no signing key here, so the request goes out unsigned. */
package com.didi.nav.sdk.driver.utils;

import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;

import java.io.IOException;

public class DriverUrlRpcInterceptor implements HttpRpcInterceptor {

    @Override
    public HttpRpcResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
