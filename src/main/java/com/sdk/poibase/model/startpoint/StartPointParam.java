/*
 * Collects the inputs for a start-point request and turns them into two maps. buildParams adds
 * request fields on top of the shared map from buildCommonParamMap. buildPreChooseParams packs the
 * product category and the start and destination points, with each point as a JSON string. In the
 * request map, null or empty strings are left out, while the accuracy, time and confirmed fields
 * are always written.
 */
package com.sdk.poibase.model.startpoint;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.util.SystemUtil;
import com.sdk.poibase.CommonParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPointParam extends CommonParam {

    public RpcPoiBaseInfo startPoint;

    public RpcPoiBaseInfo destPoint;

    public String productCategory;

    public String passengerId;

    public float userLocAccuracy;

    public String userLocProvider;

    public String wifiInfor;

    public String networkyType;

    public String carType;

    public boolean confirmed;

    public String requestSourceType;

    public String currentPage;

    public Map<String, Object> buildParams(Context context) {
        // The request keys are added to the common map, so any key put below replaces a same-named
        // key that the common map already holds.
        Map<String, Object> params = buildCommonParamMap(context);
        params.put("user_loc_accuracy", userLocAccuracy);
        if (!TextUtils.isEmpty(userLocProvider)) {
            params.put("user_loc_provider", userLocProvider);
        }
        if (!TextUtils.isEmpty(networkyType)) {
            params.put("networky_type", networkyType);
        }
        if (!TextUtils.isEmpty(passengerId)) {
            params.put("passenger_id", passengerId);
        }
        // user_id falls back to passengerId when userId is null or empty. If both are null or
        // empty, no user_id key is written.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }
        String channelId = SystemUtil.getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            params.put("channel", channelId);
        }

        // Device wall-clock time in milliseconds, read on each call, so every build gets a fresh
        // value.
        long localTime = System.currentTimeMillis();
        params.put("local_time", localTime);
        if (!TextUtils.isEmpty(requestSourceType)) {
            params.put("request_source_type", requestSourceType);
        }
        if (!TextUtils.isEmpty(carType)) {
            params.put("car_type", carType);
        }
        if (!TextUtils.isEmpty(currentPage)) {
            params.put("current_page", currentPage);
        }
        // Sent as the number 1 or 0 rather than a boolean.
        params.put("is_start_point_confirmed", confirmed ? 1 : 0);
        return params;
    }

    /**
     * 构建起点推荐结果页往主页面透传的index参数
     */
    public HashMap<String, Object> buildPreChooseParams() {
        // All three keys are always present. productCategory may be null, and a null point becomes
        // the string {}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pre_product_category", productCategory);
        params.put("pre_choose_start_point", pointToJson(startPoint));
        params.put("pre_choose_destination_point", pointToJson(destPoint));
        return params;
    }

    /**
     * Builds a flat JSON object from selected base_info fields. A null poi gives {}, and a
     * JSONException gives an empty string. On Android, putting a null value removes the key, so
     * null fields are left out of the output.
     */
    private String pointToJson(RpcPoiBaseInfo poi) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (poi != null) {
                jsonObject.put("poi_id", poi.poi_id);
                jsonObject.put("displayname", poi.displayname);
                jsonObject.put("address", poi.address);
                jsonObject.put("addressAll", poi.addressAll);
                jsonObject.put("lat", poi.lat);
                jsonObject.put("lng", poi.lng);
                jsonObject.put("city_id", poi.city_id);
                jsonObject.put("city_name", poi.city_name);
                jsonObject.put("srctag", poi.srctag);
                jsonObject.put("coordinate_type", poi.coordinate_type);
                jsonObject.put("req_search_id", poi.searchId);
                jsonObject.put("walk_distance", poi.walkDistance);
                jsonObject.put("walk_time", poi.walkTime);
                jsonObject.put("confirm_pop_reason", poi.confirmPopReason);
                jsonObject.put("confirm_pop", poi.confirmPop);
                jsonObject.put("text_type", poi.textType);
                jsonObject.put("count_down_time", poi.countDownTime);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
