/*
 * Declares an RPC interface whose three methods each send a GET built from the passed map, use
 * Gson for serialization and deserialization, and deliver results on the main thread. The
 * transporter and URL interceptor named on the interface apply to all three calls. getCityList
 * serves the driver city list, textSearch the POI search and getCities the POI-service city list,
 * each path placed after the host given to getService.
 */
package com.didi.map.sug.business.service;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.CityListData;
import com.didi.map.sug.business.data.QueryAddress;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transporter;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

/**
 * CityServiceImpl builds this with the driver or API host for the two city calls, and
 * AddressServiceImpl builds it with the POI host for textSearch, so one interface is reached at
 * different hosts.
 */
@Transporter(value = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.Interception(value = UrlRpcInterceptorV2.class)
public interface DriverRpc extends RpcService {

    // 师傅端城市列表
    @com.didichuxing.foundation.net.rpc.http.annotation.Get
    @com.didichuxing.foundation.rpc.annotation.Path(value = "/biz-api/v1/driver/dGetCityList/index")
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
    @com.didichuxing.foundation.rpc.annotation.Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    void getCityList(@com.didichuxing.foundation.rpc.annotation.BodyParameter(value = "") HashMap<String, Object> param,
                     @TargetThread(value = ThreadType.MAIN)
                     RpcService.Callback<CityListData> callback);

    // POI搜索
    @com.didichuxing.foundation.net.rpc.http.annotation.Get
    @com.didichuxing.foundation.rpc.annotation.Path(value = "/mapapi/textsearch")
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
    @com.didichuxing.foundation.rpc.annotation.Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    void textSearch(@com.didichuxing.foundation.rpc.annotation.BodyParameter(value = "") HashMap<String, Object> param,
                    @TargetThread(value = ThreadType.MAIN)
                    RpcService.Callback<QueryAddress> callback);

    // 城市列表(POI服务)
    @com.didichuxing.foundation.net.rpc.http.annotation.Get
    @com.didichuxing.foundation.rpc.annotation.Path(value = "/api/v2/getCities")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
    void getCities(@com.didichuxing.foundation.rpc.annotation.BodyParameter(value = "") HashMap<String, Object> param,
                   @TargetThread(value = ThreadType.MAIN)
                   RpcService.Callback<CityListData> callback);
}
