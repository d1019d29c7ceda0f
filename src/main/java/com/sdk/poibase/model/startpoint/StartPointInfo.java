/*
 * Models a start-point lookup response read from JSON. It holds recommended start points,
 * reverse-geocoding results, recommended destinations, per-car-type points, and station and fence
 * details, all tied to one searchId. Each method walks a list and copies searchId onto each POI
 * and its base_info. getRecommendedStartPoint also picks a single point, and falls back to the
 * first reverse-geocoding result when no recommended point qualifies.
 */
package com.sdk.poibase.model.startpoint;

import com.didi.common.map.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 起点查询诶
 */
public class StartPointInfo extends HttpResultBase {

    @SerializedName("canonical_country_code")
    public String canonicalCountryCode;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("city")
    public String city;

    @SerializedName("lang")
    public String language;

    /**
     * Kept at -1 when the JSON has no city_id or country_id key.
     */
    @SerializedName("city_id")
    public int cityId = -1;

    @SerializedName("country_id")
    public int countryId = -1;

    @SerializedName("search_id")
    public String searchId;

    @SerializedName(value = "rec_start_points")
    public ArrayList<RpcPoi> recStartPoints;

    @SerializedName("rgeo_result")
    public ArrayList<RpcPoi> result;

    @SerializedName(value = "rec_destination")
    public ArrayList<RpcPoi> recDestination;

    @SerializedName(value = "poi_site")
    public List<CarTypeStartPointInfo> allTypePointInfo;

    @SerializedName(value = "station_info")
    public StationInfo stationInfo;

    @SerializedName(value = "rec_start_fence_info")
    public FenceInfo startFenceInfo;

    @SerializedName(value = "carpool_require_trace_id")
    public String carpollTraceId;

    @SerializedName(value = "main_scene_show_station_info")
    public int showStationInfo;

    /**
     * Mutates the list in place and returns that same list. A null or empty list comes back
     * unchanged. A null element makes the loop throw.
     */
    public ArrayList<RpcPoi> processRecStartPoints() {

        if (CollectionUtils.isEmpty(recStartPoints)) {
            return recStartPoints;
        }
        for (RpcPoi poi : recStartPoints) {
            poi.searchId = searchId;
            if (poi.hasBaseInfo()) {
                poi.base_info.searchId = searchId;
            }

        }
        return recStartPoints;
    }

    public RpcPoi getRecommendedStartPoint() {
        RpcPoi rpcPoi = null;
        if (!CollectionUtils.isEmpty(recStartPoints)) {
            for (RpcPoi poi : recStartPoints) {
                poi.searchId = searchId;
                if (poi.hasBaseInfo()) {
                    poi.base_info.searchId = searchId;
                }
                // The loop stops at the first point whose base_info has is_recommend_absorb equal
                // to 1, so points after it keep their old searchId.
                if (poi.hasBaseInfo() && poi.base_info.is_recommend_absorb == 1) {
                    rpcPoi = poi;
                    break;
                }
            }
        }
        // 如果没有推荐起点，返回第一个反查结果
        if (rpcPoi == null) {
            if (!CollectionUtils.isEmpty(result)) {
                rpcPoi = result.get(0);
            }
        }
        if (rpcPoi != null) {
            // Needed for the fallback, because result points are not stamped above. That point's
            // base_info.searchId is left unchanged.
            rpcPoi.searchId = searchId;
        }
        return rpcPoi;
    }

    /**
     * Applies the same stamping as processRecStartPoints to the reverse-geocoding list.
     */
    public ArrayList<RpcPoi> processResultPoints() {

        if (CollectionUtils.isEmpty(result)) {
            return result;
        }
        for (RpcPoi poi : result) {
            poi.searchId = searchId;
            if (poi.hasBaseInfo()) {
                poi.base_info.searchId = searchId;
            }

        }
        return result;
    }
}
