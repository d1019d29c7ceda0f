/*
 * Holds the fields of a batch upload of the home place, the company place and grouped POI lists,
 * and splits them into two maps. toMap puts the scalar flags on top of the common parameters from
 * CommonParam. toParamMap turns homeInfo, companyInfo and poi_info into JSON strings. Callers fill
 * poi_info with PoiGroup objects through add, and poiInfoToJson emits them as one array of caller,
 * poi_type and pois entries.
 */
package com.sdk.poibase.homecompany.param;

import android.content.Context;

import com.didi.common.map.util.CollectionUtils;
import com.sdk.poibase.CommonParam;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchUpdateParam extends CommonParam implements Serializable {

    public static final String HOME_COMPANY = "home_company";
    public static final String SEARCH_HISTORY = "search_history";

    public int switchStatus;
    public int updateTime;
    public String requestScene;
    public RpcPoi homeInfo;
    public RpcPoi companyInfo;
    public int searchSwitch;
    /**
     * Not written to either map by this class.
     */
    public int addressType = 0;
    public List<PoiGroup> poi_info = new ArrayList<>();

    public Map<String, Object> toMap(Context ctx) {
        // Starts from the shared common fields and adds only the four scalars; the POI data goes
        // through toParamMap instead.
        Map<String, Object> pramMap = buildCommonParamMap(ctx);
        pramMap.put("home_company_switch", switchStatus);
        pramMap.put("update_time", updateTime);
        pramMap.put("request_scene", requestScene);
        pramMap.put("search_switch", searchSwitch);
        return pramMap;
    }

    public HashMap<String, Object> toParamMap() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // A null place, or one without base_info, is sent as an empty string, not as a JSON
        // object.
        paramMap.put("home_info", poiToJson(homeInfo));
        paramMap.put("company_info", poiToJson(companyInfo));
        paramMap.put("poi_info", poiInfoToJson(poi_info));
        return paramMap;
    }

    private String poiToJson(RpcPoi poi) {
        JSONObject object = new JSONObject();
        try {
            if (poi != null && poi.base_info != null) {
                object.put("poi_id", poi.base_info.poi_id);
                object.put("displayname", poi.base_info.displayname);
                object.put("address", poi.base_info.address);
                object.put("lat", poi.base_info.lat);
                object.put("lng", poi.base_info.lng);
                object.put("update_time", (int) poi.curTimeMills);
                object.put("status", poi.status);
                // The key urbo carries base_info.city_id.
                object.put("urbo", poi.base_info.city_id);
                object.put("src_tag", poi.base_info.srctag);
                return object.toString();
            }
        } catch (JSONException ignored) {
        }
        // Reached for a null poi, a missing base_info, or a JSONException thrown by any put above.
        return "";
    }

    private String poiInfoToJson(List<PoiGroup> groupList) {
        JSONArray poi_info_array = new JSONArray();
        // A null or empty list gives the literal empty array string without building anything.
        if (CollectionUtils.isEmpty(groupList)) {
            return "[]";
        }
        try {
            for (PoiGroup group : groupList) {
                JSONObject poi_info = new JSONObject();
                poi_info.put("caller", group.caller);
                poi_info.put("poi_type", group.poiType);
                JSONArray poisArray = new JSONArray();
                // A group whose pois is null throws here, and the catch below turns that into "[]"
                // for the whole list.
                for (RpcPoi rpcPoi : group.pois) {
                    // Entries without base_info are skipped, so a group can still be sent with an
                    // empty pois array.
                    if (rpcPoi == null || rpcPoi.base_info == null) {
                        continue;
                    }
                    JSONObject poiJson = new JSONObject();
                    poiJson.put("poi_id", rpcPoi.base_info.poi_id);
                    poiJson.put("displayname", rpcPoi.base_info.displayname);
                    poiJson.put("address", rpcPoi.base_info.address);
                    poiJson.put("lat", rpcPoi.base_info.lat);
                    poiJson.put("lng", rpcPoi.base_info.lng);
                    // Here update_time comes from saveTime, whereas poiToJson takes it from
                    // curTimeMills.
                    poiJson.put("update_time", rpcPoi.saveTime);
                    poiJson.put("status", rpcPoi.status);
                    poiJson.put("urbo", rpcPoi.base_info.city_id);
                    poiJson.put("src_tag", rpcPoi.base_info.srctag);
                    poisArray.put(poiJson);
                }

                poi_info.put("pois", poisArray);
                poi_info_array.put(poi_info);
            }
            return poi_info_array.toString();
        } catch (Exception e) {
            // Any failure drops every group built so far, not just the failing one.
            return "[]";
        }
    }


    @Override
    public String toString() {
        return "BatchUpdateParam{" +
                "productId=" + productid +
                ", accKey='" + accKey + '\'' +
                ", mapType='" + mapType + '\'' +
                ", coordinateType='" + coordinateType + '\'' +
                ", requesterType='" + requesterType + '\'' +
                ", searchTargetAddress=" + searchTargetAddress +
                ", currentAddress=" + currentAddress +
                ", phoneNum='" + phoneNum + '\'' +
                ", token='" + token + '\'' +
                ", callerId='" + callerId + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", extendParam='" + extendParam + '\'' +
                ", isGlobalRequest=" + isGlobalRequest +
                ", lang='" + lang + '\'' +
                ", userId='" + userId + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", switchStatus=" + switchStatus +
                ", updateTime=" + updateTime +
                ", requestScene='" + requestScene + '\'' +
                ", homeInfo=" + homeInfo +
                ", companyInfo=" + companyInfo +
                ", searchSwitch=" + searchSwitch +
                ", poi_info=" + poi_info +
                '}';
    }

    /**
     * One caller's POIs of one type, sent as a single element of the poi_info array.
     */
    public static class PoiGroup {
        public PoiGroup() {
        }

        public PoiGroup(String caller, int pType) {
            this.caller = caller;
            this.poiType = pType;
        }

        public String caller;
        public int poiType;
        public List<RpcPoi> pois = new ArrayList<>();

        public void add(RpcPoi rpcPoi) {
            // Recreates the list when a caller has set pois to null, so add does not throw in that
            // case.
            if (pois == null) {
                pois = new ArrayList<>();
            }
            pois.add(rpcPoi);
        }
    }
}
