/*
 * Holds the fields shared by poi requests and turns them into a parameter map in
 * buildCommonParamMap. String fields are added only when non-empty, the two addresses are split
 * into lat/lng keys, and productid and is_global are always present.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求公共参数
 */
public class CommonParam implements Serializable {
    public String userId;
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo searchTargetAddress;
    public String phoneNum;
    public String token;
    public String callerId;
    public String passengerType;
    public String extendParam;
    public String lang;
    public String accessKeyId;
    private String scene;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Example: productid 7, isGlobalRequest false, no addresses and only token set gives
     * {productid=7, token=<token>, is_global=0}. city_id comes from searchTargetAddress, not
     * currentAddress.
     */
    public Map<String, Object> buildCommonParamMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("productid", productid);
        putIfPresent(map, "acc_key", accKey);
        putIfPresent(map, "map_type", mapType);
        putIfPresent(map, "coordinate_type", coordinateType);
        putIfPresent(map, "requester_type", requesterType);
        // Without currentAddress the user_loc keys are left out entirely rather than sent as zero.
        if (currentAddress != null) {
            map.put("user_loc_lat", currentAddress.lat);
            map.put("user_loc_lng", currentAddress.lng);
        }
        if (searchTargetAddress != null) {
            map.put("select_lat", searchTargetAddress.lat);
            map.put("select_lng", searchTargetAddress.lng);
            map.put("city_id", searchTargetAddress.city_id);
        }
        putIfPresent(map, "phone", phoneNum);
        putIfPresent(map, "token", token);
        putIfPresent(map, "caller_id", callerId);
        putIfPresent(map, "passenger_type", passengerType);
        putIfPresent(map, "extend_param", extendParam);
        putIfPresent(map, "lang", lang);
        putIfPresent(map, "user_id", userId);
        putIfPresent(map, "access_key_id", accessKeyId);
        putIfPresent(map, "scene", scene);
        map.put("is_global", isGlobalRequest ? 1 : 0);
        return map;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so neither produces a key.
     */
    private static void putIfPresent(Map<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
