/*
 * Builds request parameters for a pickup call, from public fields that the caller fills first;
 * neither method changes them. buildParamMap adds the user's location fix and the request type to
 * the common parameter map. buildPoiParams packs the selected POI into a JSON string under
 * poi_info and can also add the stored user-location session list. poiToJson flattens the POI's
 * base info into JSON and, when present, nests its start-bubble styling.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {
    public float userLocLat;
    public float userLocLng;
    public float locAccuracy;
    public String locProvider;
    public double userLocTimestamp;
    public String reqType;
    public RpcPoi poiInfo;
    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";

    /**
     * These keys are put after the common map is built, so they replace any common entries with
     * the same name. api_version is the literal "1.0.1", and poiInfo is not part of this map.
     */
    public Map<String, Object> buildParamMap(Context context) {
        Map<String, Object> args = buildCommonParamMap(context);
        args.put("api_version", "1.0.1");
        args.put("user_loc_lat", userLocLat);
        args.put("user_loc_lng", userLocLng);
        args.put("loc_accuracy", locAccuracy);
        args.put("loc_provider", locProvider);
        args.put("user_loc_timestamp", userLocTimestamp);
        args.put("req_type", reqType);
        return args;
    }

    /**
     * The session list is read from the store on every call. It is added only when the feature
     * switch is on and the list is non-empty, so an empty store leaves the key out instead of
     * sending an empty value.
     */
    public HashMap<String, Object> buildPoiParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("poi_info", poiToJson(poiInfo));
        String userLocSessionList =
                com.sdk.poibase.userloc.UserLocSessionStore.getSessionList();
        if (PoiFeatureSwitch.isUserLocSessionEnabled() && !TextUtils
                .isEmpty(userLocSessionList)) {
            params.put("user_loc_session_list", userLocSessionList);
        }
        return params;
    }

    /**
     * Returns the literal string "NULL" when the POI is missing or its base info is invalid.
     * Returns an empty string when org.json rejects a value, for example a NaN or infinite lat or
     * lng. With org.json, putting a null value removes the key, so null base fields are simply
     * left out.
     */
    private String poiToJson(RpcPoi poiInfo) {
        JSONObject poiInfoJson = new JSONObject();
        try {
            if (poiInfo != null && poiInfo.isBaseInfoValid()) {
                RpcPoiBaseInfo baseInfo = poiInfo.base_info;
                poiInfoJson.put("poi_id", baseInfo.poi_id);
                poiInfoJson.put("displayname", baseInfo.displayname);
                poiInfoJson.put("address", baseInfo.address);
                poiInfoJson.put("addressAll", baseInfo.addressAll);
                poiInfoJson.put("lat", baseInfo.lat);
                poiInfoJson.put("lng", baseInfo.lng);
                poiInfoJson.put("city_id", baseInfo.city_id);
                poiInfoJson.put("city_name", baseInfo.city_name);
                poiInfoJson.put("srctag", baseInfo.srctag);
                poiInfoJson.put("coordinate_type", baseInfo.coordinate_type);
                // The search id is sent under the key req_search_id, not under its field name.
                poiInfoJson.put("req_search_id", baseInfo.searchId);

                poiInfoJson.put("walk_distance", baseInfo.walkDistance);
                poiInfoJson.put("walk_time", baseInfo.walkTime);

                poiInfoJson.put("confirm_pop_reason", baseInfo.confirmPopReason);
                poiInfoJson.put("confirm_pop", baseInfo.confirmPop);
                poiInfoJson.put("text_type", baseInfo.textType);
                poiInfoJson.put("count_down_time", baseInfo.countDownTime);

                // Bubble data goes under start_bubble_info only when both extend_info and its
                // bubble info exist. The top and bottom blocks are each added only when present,
                // so a bubble with neither yields just bubble_icon.
                if (poiInfo.extend_info != null && poiInfo.extend_info.startBubbleInfo != null) {
                    JSONObject extendInfo = new JSONObject();
                    StartBubbleInfo startBubbleInfo =
                            poiInfo.extend_info.startBubbleInfo;  // 泡泡信息
                    extendInfo.put("bubble_icon", startBubbleInfo.bubbleIcon);  // 泡泡 icon
                    if (startBubbleInfo.bubbleTop != null) {
                        JSONObject bubbleTopJson = new JSONObject();
                        bubbleTopJson.put("content", startBubbleInfo.bubbleTop.content);
                        bubbleTopJson.put("content_color", startBubbleInfo.bubbleTop.contentColor);
                        bubbleTopJson
                                .put("background_color", startBubbleInfo.bubbleTop.backgroundColor);
                        extendInfo.put("bubble_top", bubbleTopJson);
                    }
                    if (startBubbleInfo.bubbleBottom != null) {
                        JSONObject bubbleBottomJson = new JSONObject();
                        bubbleBottomJson.put("content", startBubbleInfo.bubbleBottom.content);
                        bubbleBottomJson
                                .put("content_color", startBubbleInfo.bubbleBottom.contentColor);
                        bubbleBottomJson
                                .put("background_color", startBubbleInfo.bubbleBottom.backgroundColor);
                        extendInfo.put("bubble_bottom", bubbleBottomJson);
                    }
                    poiInfoJson.put("start_bubble_info", extendInfo);
                }
                return poiInfoJson.toString();
            }
            return "NULL";
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "PickupAdditionParam{" + "userLocLat=" + userLocLat + ", userLocLng=" + userLocLng
                + ", locAccuracy=" + locAccuracy + ", locProvider='" + locProvider + '\''
                + ", userLocTimestamp=" + userLocTimestamp + ", poiInfo='" + poiInfo + '\''
                + ", reqType='" + reqType + '\'' + '}';
    }
}
