/*
 * Builds query maps for the two POI lookups and passes them to RPC proxies obtained from
 * BaseNetService.getService, aimed at the POI host that HostConfig currently selects. Both methods
 * fill fixed platform, map and language fields. They add driver identity when a SugDriverInfo is
 * given. Results come back through the passed callback, since the methods return nothing.
 */
package com.didi.map.sug.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.HostConfig;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.BaseNetService;
import com.didi.map.sug.net.RequestCallback;
import com.didi.map.sug.utils.AppInfoUtils;
import com.didi.map.sug.utils.ChannelUtils;
import com.didi.map.sug.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;

public class AddressServiceImpl extends BaseNetService implements AddressService{
    public AddressServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void reverseGeo(Context context, SugDriverInfo sugDriverInfo, LatLng curLatLng, RequestCallback<ReverseAddress> callback) {
        // A null coordinate ends the call before any request is made, and the callback is never
        // invoked, so the caller gets no answer.
        if (null == curLatLng) {
            return;
        }

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("api_version", "1.0.1"); // 接口版本号
        if (sugDriverInfo != null) {
            param.put("token", sugDriverInfo.token);
            // Concatenation turns driverId into text, e.g. 123 becomes "123" and a null reference
            // becomes "null", so user_id is set unless that text is empty.
            String uidStr = sugDriverInfo.driverId + "";
            if (!TextUtils.isEmpty(uidStr)) {
                param.put("user_id", uidStr);
            }

            param.put("acc_key", sugDriverInfo.accKey);
            param.put("product_id", sugDriverInfo.productId);
        }

        // Without a Context, app_version and app_id are left out of the map rather than sent
        // empty.
        if (context != null) {
            param.put("app_version", AppInfoUtils.getVersionName(context)); // app的版本号
            param.put("app_id", context.getApplicationInfo().processName); // 使用方名称
        }

        param.put("platform", "2");
        param.put("map_type", "dmap");
        param.put("coordinate_type", "gcj02");
        param.put("requester_type", "2");
        param.put("lang", "zh-CN");
        // The same coordinate is sent as both the user's location and the selected point, so the
        // lookup is of the point passed in.
        param.put("user_loc_lat", curLatLng.latitude);
        param.put("user_loc_lng", curLatLng.longitude);

        param.put("select_lat", curLatLng.latitude);
        param.put("select_lng", curLatLng.longitude);
        param.put("openid", "null");
        param.put("user_loc_accuracy", "null");
        param.put("user_loc_provider", "null");
        param.put("networky_type", "null");
        param.put("channel", "null");
        param.put("caller_id", "map_default");

        // The host is read at call time, so a HostConfig switch applies to the next request.
        getService(ReverseGeoRpc.class, HostConfig.getInstance().getPoiHost()).reverseGeo(param, callback);

        // The analytics event is sent as soon as the request is issued, not when its response
        // arrives.
        OmegaSDK.trackEvent("send_checkcarpoolorderstatus_request", "", null);
    }

    @Override
    public void textSearch(Context context, SugDriverInfo driverInfo, String query, int urbo, RequestCallback<QueryAddress> callback) {
        HashMap<String, Object> param = new HashMap<>();

        param.put("api_version", "1.0.1");
        // Only app_id falls back to an empty string when context is null; the version and location
        // helpers receive the context as it is.
        String versionName = AppInfoUtils.getVersionName(context);
        param.put("app_version", versionName);
        param.put("platform", "2");
        String appId = context != null ? context.getApplicationInfo().processName : "";
        param.put("app_id", appId);
        param.put("map_type", "dmap");
        param.put("coordinate_type", "gcj02");
        param.put("requester_type", "2");

        // Uses the last known fix; when there is none, select_lat and select_lng are omitted.
        DIDILocation location = LocationUtils.getLastLocation(context);
        if (location != null) {
            param.put("select_lat", location.getLatitude());
            param.put("select_lng", location.getLongitude());
        }

        if (driverInfo != null) {
            param.put("product_id", driverInfo.productId);
            param.put("token", driverInfo.token);
            String uidStr = driverInfo.driverId + "";
            if (!TextUtils.isEmpty(uidStr)) {
                param.put("user_id", uidStr);
            }
            param.put("acc_key", driverInfo.accKey);
        }

        param.put("lang", "zh-CN");
        param.put("caller_id", "didi_driver");

        param.put("passenger_type", "null");
        param.put("urbo", urbo);
        // 查询关键字
        param.put("query", query);
        param.put("assist", null);
        param.put("mansearch", 0);
        param.put("is_test", null);
        param.put("place_type", 1);
        param.put("order_type", 0);
        param.put("channel", ChannelUtils.getChannel());

        // Text search goes through DriverRpc on the POI host, at its /mapapi/textsearch path.
        getService(DriverRpc.class, HostConfig.getInstance().getPoiHost()).textSearch(param, callback);
    }
}
