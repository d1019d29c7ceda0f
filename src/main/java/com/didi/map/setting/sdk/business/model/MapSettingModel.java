/*
 * Contract for exchanging a driver's map settings with the server: requestSetting fetches the
 * server copy, and pushSetting uploads a local one.
 */
package com.didi.map.setting.sdk.business.model;

import com.didi.map.setting.sdk.SettingProvider;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;

public interface MapSettingModel {

    void requestSetting(SettingProvider provider, MapSettingDriverInfo driverInfo);

    void pushSetting(SettingProvider provider, MapSettingDriverInfo driverInfo, MapSettingData data);

}
