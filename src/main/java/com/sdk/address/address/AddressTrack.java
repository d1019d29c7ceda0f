/*
 * Turns address-page events into one log line each. Every public method picks an event name,
 * sometimes chosen by a flag (sug vs rec, resume vs pause), and passes key/value pairs to track.
 * track adds addressType and productid when a param is given and writes the line through PoiLogger
 * under the AddressTrack tag.
 */
package com.sdk.address.address;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiLogger;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * 地址页埋点：事件名和属性，写入 poibase 日志
 */
public class AddressTrack {
    private static final String TAG = "AddressTrack";

    /**
     * Appended by name, so trackError logs, for example, type=network_abnormal.
     */
    public enum ErrorType {
        no_result, service_abnormal, network_abnormal
    }

    public static void trackRecSuccess(AddressParam param, RpcRecSug recSug, String time) {
        // recSug is dereferenced, so it must be non-null; trackSugSuccess, trackHome and
        // trackCompany have the same requirement on their object argument.
        track("poi_rec_success", param, "search_id", recSug.search_id, "time", time);
    }

    public static void trackSugSuccess(AddressParam param, RpcRecSug sug, String query, String time) {
        track("poi_sug_success", param, "search_id", sug.search_id, "query", query, "time", time);
    }

    public static void trackError(AddressParam param, boolean isSug, ErrorType type) {
        track(isSug ? "poi_sug_error" : "poi_rec_error", param, "type", type);
    }

    public static void trackClear(AddressParam param) {
        track("poi_search_clear", param);
    }

    public static void trackShow(AddressParam param) {
        track("poi_page_show", param);
    }

    public static void trackPageState(AddressParam param, boolean visible) {
        track(visible ? "poi_page_resume" : "poi_page_pause", param);
    }

    public static void trackCancel(AddressParam param, String query) {
        track("poi_cancel_ck", param, "query", query);
    }

    public static void trackCityClick(AddressParam param, String query) {
        track("poi_city_ck", param, "query", query);
    }

    public static void trackCitySelect(AddressParam param, RpcCity city, String query, String cityQuery) {
        // A null city is logged as city_id=null instead of failing.
        track("poi_city_select", param, "city_id", city == null ? null : city.cityId, "query", query, "city_query", cityQuery);
    }

    public static void trackHome(AddressParam param, RpcCommonPoi home) {
        track("poi_home_ck", param, "poi_id", home.poi_id);
    }

    public static void trackCompany(AddressParam param, RpcCommonPoi company) {
        track("poi_company_ck", param, "poi_id", company.poi_id);
    }

    public static void trackPoiClick(AddressParam param, RpcPoiBaseInfo poi, String query, String position,
                                     String subPosition, RpcRecSug.SugInfo sugInfo) {
        track("poi_item_ck", param, "poi_id", poi == null ? null : poi.poi_id, "query", query, "position", position,
                "sub_position", subPosition, "search_id", sugInfo == null ? null : sugInfo.searchId);
    }

    /** 点击"没有找到地址"上报入口 */
    public static void trackClick() {
        // A null param leaves out the addressType and productid part, so the line is just the
        // event name.
        track("poi_need_report_ck", null);
    }

    public static void trackSearchText(AddressParam param, String query, String cityQuery) {
        track("poi_city_search", param, "query", query, "city_query", cityQuery);
    }

    private static void track(String event, AddressParam param, Object... attrs) {
        StringBuilder builder = new StringBuilder(event);
        if (param != null) {
            builder.append(" addressType=").append(param.addressType).append(" productid=").append(param.productid);
        }
        // Attributes are read as pairs: a trailing unpaired key is dropped, and null values print
        // as "null". Example: event poi_cancel_ck with addressType 3, productid 7 and attrs
        // ("query", "abc") gives "poi_cancel_ck addressType=3 productid=7 query=abc".
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            builder.append(' ').append(attrs[i]).append('=').append(attrs[i + 1]);
        }
        PoiLogger.log(TAG, builder.toString());
    }
}
