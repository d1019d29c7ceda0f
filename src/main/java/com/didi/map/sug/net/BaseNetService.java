/*
 * Builds rpc service proxies for the sug services from a single RpcServiceFactory, created from
 * the context at construction. Subclasses call getService for each interface and host they need.
 */
package com.didi.map.sug.net;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/** Base of the sug services: makes their rpc interfaces on a host. */
public class BaseNetService {
    private final Context context;
    private final RpcServiceFactory factory;

    public BaseNetService(Context context) {
        this.context = context;
        this.factory = new RpcServiceFactory(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The host picks the server that the interface's calls go to, and the factory shared by all
     * calls makes the proxy.
     */
    protected <T extends RpcService> T getService(Class<T> rpcInterface, String host) {
        return factory.newRpcService(rpcInterface, host);
    }
}
