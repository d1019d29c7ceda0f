/*
 * Shared request plumbing for the poi service. params flattens an AddressParam into a fresh map,
 * putPoi adds one poi's fields, and send posts the map to the poi base URL plus an API path. Reply
 * adapts the network layer's response and error callbacks to any of four listener types. Callers
 * subclass Reply anonymously with the expected result type.
 */
package com.sdk.address.address.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.sdk.address.util.ServerUrls;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResponseListener;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.ResponseCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * 地址检索服务（poi server）的接口与请求参数
 */
public class PoiServer {
    /**
     * Paths appended to ServerUrls.getPoiUrl(); each request picks one.
     */
    public static final String API_REC = "poiservice/recsug/rec";
    public static final String API_SUG = "poiservice/recsug/sug";
    public static final String API_POI_DETAIL = "poiservice/poiinfo";
    public static final String API_COMMON_GET = "poiservice/common/get";
    public static final String API_COMMON_UPDATE = "poiservice/common/update";
    public static final String API_COMMON_DELETE = "poiservice/common/delete";
    public static final String API_REC_DELETE = "poiservice/rec/delete";
    public static final String API_RECORD_DELETE = "poiservice/record/delete";
    public static final String API_RECORD_UPDATE = "poiservice/record/update";

    public static Map<String, Object> params(AddressParam param, boolean isGlobal) {
        // A new map is made on every call, so callers may add keys such as name or poi fields
        // without affecting other requests. Null fields still go in as null values.
        Map<String, Object> map = new HashMap<>();
        map.put("productid", param.productid);
        map.put("city_id", param.city_id);
        map.put("addressType", param.addressType);
        map.put("is_global_request", isGlobal ? 1 : 0);
        map.put("query", param.query);
        map.put("mansearch", param.mansearch);
        map.put("wifi_info", param.wifiInfor);
        map.put("extend_params", param.extendParams);
        map.put("map_type", param.mapType);
        map.put("coordinate_type", param.coordinate_type);
        map.put("requester_type", param.requester_type);
        map.put("acc_key", param.accKey);
        map.put("departure_time", param.departure_time);
        map.put("order_type", param.order_type);
        // token and uid are sent only when a user callback is set; otherwise both keys are absent.
        if (param.getUserInfoCallback != null) {
            map.put("token", param.getUserInfoCallback.getToken());
            map.put("uid", param.getUserInfoCallback.getUid());
        }
        // currentAddress becomes user_loc_lat/user_loc_lng and targetAddress becomes
        // select_lat/select_lng; a null address adds no keys.
        putLocation(map, "user_loc_", param.currentAddress);
        putLocation(map, "select_", param.targetAddress);
        return map;
    }

    public static void putPoi(Map<String, Object> map, RpcPoiBaseInfo info) {
        if (info != null) {
            map.put("poi_id", info.poi_id);
            map.put("displayname", info.displayname);
            map.put("address", info.address);
            map.put("lat", info.lat);
            map.put("lng", info.lng);
            map.put("srctag", info.srctag);
            // None of these keys overlaps with those from params(), so adding a poi never
            // overwrites the base fields.
            map.put("search_id", info.searchId);
        }
    }

    private static void putLocation(Map<String, Object> map, String prefix, RpcPoiBaseInfo info) {
        if (info != null) {
            map.put(prefix + "lat", info.lat);
            map.put(prefix + "lng", info.lng);
        }
    }

    public static <T> void send(String api, Map<String, Object> params, Reply<T> reply) {
        // The request is always a POST, and the reply object is the callback NetManager reports
        // to.
        NetRequest request = new NetRequest.Builder().url(ServerUrls.getPoiUrl()).path(api)
                .requestType(NetRequestType.POST).params(params).build();
        NetManager.getInstance().send(request, reply);
    }

    /**
     * 把网络层的回答交给地址页的回调；子类用具体类型实例化，以便按类型解析
     */
    public abstract static class Reply<T> implements NetRequestCallback<T> {
        private final Consumer<T> success;
        private final Consumer<IOException> failure;

        public Reply(ResponseListener<T> listener) {
            // The null check comes first because evaluating listener::onSuccess on a null
            // reference throws NullPointerException. A null listener instead leaves both consumers
            // null.
            this(listener == null ? null : listener::onSuccess, listener == null ? null : listener::onFailure);
        }

        public Reply(ResultCallback<T> callback) {
            this(callback == null ? null : callback::onSuccess, callback == null ? null : callback::onFailure);
        }

        public Reply(com.sdk.poibase.AddressCallback<T> callback) {
            this(callback == null ? null : callback::onSuccess, callback == null ? null : callback::onFailure);
        }

        public Reply(ResponseCallback<T> callback) {
            this(callback == null ? null : callback::onSuccess, callback == null ? null : callback::onFailure);
        }

        private Reply(Consumer<T> success, Consumer<IOException> failure) {
            this.success = success;
            this.failure = failure;
        }

        @Override
        public void onReceiveResponse(String id, T value) {
            // With no listener, responses and errors are silently dropped.
            if (success != null) {
                success.accept(value);
            }
        }

        @Override
        public void onReceiveError(String id, BaseNetResponse response) {
            if (failure != null) {
                // Errors become an IOException whose message is the id, ": " and the response's
                // text, keeping the response's cause as its cause. response must be non-null.
                failure.accept(new IOException(id + ": " + response, response.getCause()));
            }
        }
    }
}
