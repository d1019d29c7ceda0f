/*
 * Fetches the city list and chooses both the host and the endpoint at call time. The host is the
 * driver's own cityListHost when it is set, otherwise HostConfig's API host. The endpoint is the
 * driver city list when HostConfig is online and the POI-service list otherwise. Each call
 * rebuilds the query map from app, device, network and last-location data plus driver credentials.
 */
package com.didi.map.sug.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sug.HostConfig;
import com.didi.map.sug.business.data.CityListData;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.BaseNetService;
import com.didi.map.sug.net.RequestCallback;
import com.didi.map.sug.utils.AppInfoUtils;
import com.didi.map.sug.utils.DeviceUtils;
import com.didi.map.sug.utils.LocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didi.sdk.util.NetUtil;
import com.didichuxing.security.safecollector.DeviceInfo;

import java.util.HashMap;

public class CityServiceImpl extends BaseNetService implements CityService{
    public CityServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void fetchCities(int type, SugDriverInfo sugDriverInfo, RequestCallback<CityListData> callback) {
        String host;
        // A null or empty cityListHost falls back to the HostConfig default, e.g. the test gateway
        // in test mode.
        if (sugDriverInfo != null && !TextUtils.isEmpty(sugDriverInfo.cityListHost)) {
            host = sugDriverInfo.cityListHost;
        } else {
            host = HostConfig.getInstance().getApiHost();
        }

        // The endpoint follows the online flag, not the chosen host, so a custom cityListHost in
        // test mode still gets the getCities path.
        if (HostConfig.getInstance().isOnline()) {
            // driver端城市列表接口
            getService(DriverRpc.class, host).getCityList(buildParams(sugDriverInfo), callback);
        } else {
            // POI服务城市列表接口
            getService(DriverRpc.class, host).getCities(buildParams(sugDriverInfo), callback);
        }
    }

    private HashMap<String, Object> buildParams(SugDriverInfo driverInfo) {
        HashMap<String, Object> params = new HashMap<>();
        // Reads app and device data through the Context held by BaseNetService since construction,
        // not a per-call one.
        String appVersion = AppInfoUtils.getVersionName(getContext());
        params.put("app_version", appVersion);
        params.put("imei", DeviceUtils.getImei(getContext()));
        params.put("mobile_type", DeviceUtils.getModel());
        params.put("os_version", DeviceInfo.getOSVersion());
        params.put("network_type", NetUtil.getNetworkType(getContext()));

        // set location of city list
        DIDILocation locationSDK = LocationUtils.getLastLocation(getContext());
        // Without a last known location, lat and lng are left out of the query.
        if (locationSDK != null) {
            params.put("lat", locationSDK.getLatitude());
            params.put("lng", locationSDK.getLongitude());
        }
        params.put("os_type", "android");// 系统类型
        params.put("map_type", "soso"); // 地图类别
        params.put("lang", "zh-CN");

        if (driverInfo != null) {
            params.put("token", driverInfo.token);
            params.put("access_key_id", driverInfo.accessKeyId);
            params.put("company_id", driverInfo.companyId);
            params.put("channel", driverInfo.appMarketChannel);
            params.put("case_id", driverInfo.caseId);
        }

        return params;
    }
}
