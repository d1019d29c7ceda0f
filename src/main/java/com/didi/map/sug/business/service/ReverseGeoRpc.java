/*
 * Declares the reverse-geocoding RPC: a GET whose parameters come from the passed map, serialized
 * and deserialized with Gson and answered on the main thread. The interface carries a /mapapi path
 * and the method a /reversegeo path, both placed after the host that AddressServiceImpl passes to
 * getService.
 */
package com.didi.map.sug.business.service;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transporter;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

@com.didichuxing.foundation.rpc.annotation.Path(value = "/mapapi")
@Transporter(value = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.Interception(value = UrlRpcInterceptorV2.class)
public interface ReverseGeoRpc extends RpcService {

    /**
     * 逆地址解析
     *
     * @param param 包含地址信息的补充信息
     */
    @com.didichuxing.foundation.net.rpc.http.annotation.Get
    @com.didichuxing.foundation.rpc.annotation.Path(value = "/reversegeo")
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
    @com.didichuxing.foundation.rpc.annotation.Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    void reverseGeo(@com.didichuxing.foundation.rpc.annotation.BodyParameter(value = "") HashMap<String, Object> param,
                    @TargetThread(value = ThreadType.MAIN)
                    RpcService.Callback<ReverseAddress> callback);

    /**
     * Empty nested interface. AddressService extends it, so every AddressService is also a
     * ReverseGeoRpc.Marker, though it gains no methods from it.
     */
    interface Marker {
    }
}
