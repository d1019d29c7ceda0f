/*
 * Three queries against the same common/get endpoint that differ only in their extra fields: none,
 * the poi's base_info fields, or a name.
 */
package com.sdk.address.address.request;

import android.content.Context;

import com.sdk.address.address.model.PoiServer;
import com.sdk.poibase.AddressCallback;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

/**
 * 常用地址查询：全部、按 poi、按名称，都走 poi 服务
 */
public class AddressRequester {
    private final boolean isGlobal;

    public AddressRequester(Context context, boolean isGlobal) {
        // The context is not kept; only the flag is, and it is sent as is_global_request.
        this.isGlobal = isGlobal;
    }

    public void queryCommonAddresses(AddressParam param, AddressCallback<RpcCommon> callback) {
        PoiServer.send(PoiServer.API_COMMON_GET, PoiServer.params(param, isGlobal), new PoiServer.Reply<RpcCommon>(callback) {
        });
    }

    public void queryPoiAddress(AddressParam param, RpcPoi poi, AddressCallback<RpcCommon> callback) {
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        // poi must be non-null; a null base_info sends just the base params.
        PoiServer.putPoi(params, poi.base_info);
        PoiServer.send(PoiServer.API_COMMON_GET, params, new PoiServer.Reply<RpcCommon>(callback) {
        });
    }

    public void queryAddress(AddressParam param, String query, AddressCallback<RpcCommon> callback) {
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        // The query text goes under the name key, the same key deleteCommonAddress uses.
        params.put("name", query);
        PoiServer.send(PoiServer.API_COMMON_GET, params, new PoiServer.Reply<RpcCommon>(callback) {
        });
    }
}
