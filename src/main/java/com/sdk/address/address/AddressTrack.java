package com.sdk.address.address;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiLogger;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * 地址页埋点：事件名和属性，写入 poibase 日志
 */
public class AddressTrack {
    private static final String TAG = "AddressTrack";

    public enum ErrorType {
        no_result, service_abnormal, network_abnormal
    }

    public static void trackRecSuccess(AddressParam param, RpcRecSug recSug, String time) {
        track("poi_rec_success", param, "search_id", recSug.search_id, "time", time);
    }

    public static void trackSugSuccess(AddressParam param, RpcRecSug sug, String query, String time) {
        track("poi_sug_success", param, "search_id", sug.search_id, "query", query, "time", time);
    }

    public static void trackError(AddressParam param, boolean isSug, ErrorType type) {
        track(isSug ? "poi_sug_error" : "poi_rec_error", param, "type", type);
    }

    private static void track(String event, AddressParam param, Object... attrs) {
        StringBuilder builder = new StringBuilder(event);
        if (param != null) {
            builder.append(" addressType=").append(param.addressType).append(" productid=").append(param.productid);
        }
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            builder.append(' ').append(attrs[i]).append('=').append(attrs[i + 1]);
        }
        PoiLogger.log(TAG, builder.toString());
    }
}
