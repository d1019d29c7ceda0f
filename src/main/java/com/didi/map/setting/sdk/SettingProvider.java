/*
 * The contract for per-driver settings: save a server response, build settings from server config,
 * read saved or default settings, and record a config version.
 */
package com.didi.map.setting.sdk;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.Response;

public interface SettingProvider {
    void saveSetting(String driverId, Response response);

    MapSettingData buildSettingData(ConfInfo confInfo, Long confVersion);

    MapSettingData getSetting(String driverId);

    MapSettingData getDefaultSetting();

    void updateConfVersion(String driverId, Long version);
}
