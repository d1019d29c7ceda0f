/*
 * Base for network models: its constructor asks a Context-built factory for the "http" RPC client
 * and keeps it in rpc for subclasses.
 */
package com.didi.nav.sdk.driver.psglocation.model;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class RpcModel {
    protected HttpRpcClient rpc;

    public RpcModel(Context context) {
        RpcServiceFactory factory = new RpcServiceFactory(context);
        rpc = factory.getRpcClient("http");
    }
}
