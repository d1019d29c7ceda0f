/*
 * Base for setting models. It keeps the Android context and obtains an RPC client from
 * RpcServiceFactory under the key "http", which subclasses use to send requests.
 */
package com.didi.map.setting.sdk.business.model;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class BaseMapSettingModel {

    protected Context context;

    protected HttpRpcClient httpRpc;

    public BaseMapSettingModel(Context context) {
        this.context = context;

        RpcServiceFactory builder = new RpcServiceFactory(context);
        httpRpc = builder.getRpcClient("http");
    }

}
