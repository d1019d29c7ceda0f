/*
 * Turns server responses into MapSettingData and reads and writes it per driver through
 * MapSettingStore. Server config is laid over the default settings, so any field the server left
 * null keeps its default. Enum fields are mapped to the local form: naviType to a package string,
 * night and view modes shifted from 0-based to 1-based. Data built here or by updateConfVersion is
 * marked uploaded.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.Response;

/** The settings of each driver on this device, kept in {@link MapSettingStore} under the driver's id. */
public class MapSettingProvider implements SettingProvider {
    /**
     * Indexed by NaviType.getValue: NativeMap 0 gives "local", GaodeNavi 3 gives
     * "com.autonavi.xmgd.navigator", and Unknown 5 gives the last, empty entry. The order must
     * match the enum values.
     */
    private static final String[] NAVI_PACKAGES = {"local", "com.autonavi.minimap", "com.baidu.BaiduMap",
            "com.autonavi.xmgd.navigator", "com.baidu.navi", ""};

    private final MapSettingStore store;

    public MapSettingProvider(Context context) {
        store = MapSettingStore.getInstance(context);
    }

    @Override
    public void saveSetting(String driverId, Response response) {
        // The response itself must not be null. A null confInfo is handled by buildSettingData and
        // yields the defaults.
        store.saveSettingData(driverId, buildSettingData(response.confInfo, response.confVersion));
    }

    @Override
    public MapSettingData buildSettingData(ConfInfo confInfo, Long confVersion) {
        // Starting from the defaults is what lets each null ConfInfo field below keep its default
        // value.
        MapSettingData data = getDefaultSetting();
        if (confInfo != null) {
            // Example: a server value of BaiduNavi (4) stores "com.baidu.navi".
            data.naviType = confInfo.naviType == null ? data.naviType : NAVI_PACKAGES[confInfo.naviType.getValue()];
            data.autoNav = confInfo.autoNavi == null ? data.autoNav : confInfo.autoNavi;
            data.tripAutoNav = confInfo.tripAutoNavi == null ? data.tripAutoNav : confInfo.tripAutoNavi;
            // The wire values are 0-based and the stored ones 1-based. Auto 0 becomes 1, DayOnly 1
            // becomes 2, and NightOnly 2 becomes 3.
            data.nightMode = confInfo.nightmode == null ? data.nightMode : confInfo.nightmode.getValue() + 1;
            // The same +1 shift applies here: wire value 0 stores 1 and wire value 1 stores 2.
            data.viewModel = confInfo.viewMode == null ? data.viewModel : confInfo.viewMode.getValue() + 1;
            // A Boolean false from the server overrides a default of true. Only a null leaves the
            // default in place.
            data.traffic = confInfo.traffic == null ? data.traffic : confInfo.traffic;
            data.dstGuideLine = confInfo.dstGuideLine == null ? data.dstGuideLine : confInfo.dstGuideLine;
            data.broadCast = confInfo.broadcast == null ? data.broadCast : confInfo.broadcast;
            data.lightColumn = confInfo.lightColumn == null ? data.lightColumn : confInfo.lightColumn;
            data.mjoNavi = confInfo.mjoNavi == null ? data.mjoNavi : confInfo.mjoNavi;
            data.voiceAssist = confInfo.voiceAssist == null ? data.voiceAssist : confInfo.voiceAssist;
        }
        // A missing version is stored as 0. The data is marked uploaded, since it was built from
        // server config.
        data.updateVersion(confVersion == null ? 0 : confVersion, true);
        return data;
    }

    @Override
    public MapSettingData getSetting(String driverId) {
        // Null when nothing is saved for this driver. MapSettingManager.getSetting then falls back
        // to getDefaultSetting.
        return store.getSettingData(driverId);
    }

    /** DiDi's own navigation with traffic and voice on, automatic day/night, the map following the car. */
    @Override
    public MapSettingData getDefaultSetting() {
        MapSettingData data = new MapSettingData();
        data.naviType = "local";
        data.traffic = true;
        data.broadCast = true;
        data.dstGuideLine = true;
        data.nightMode = 1;
        data.viewModel = 1;
        // Flagged as uploaded, so fresh defaults are not treated as a change still waiting to be
        // pushed. autoNav, tripAutoNav and the remaining booleans keep their Java default of
        // false.
        data.isUploadSuccess = true;
        return data;
    }

    @Override
    public void updateConfVersion(String driverId, Long version) {
        // If nothing is saved for the driver, the defaults are stored with the new version. After
        // this call a stored entry always exists.
        MapSettingData data = store.getSettingData(driverId);
        if (data == null) {
            data = getDefaultSetting();
        }
        data.updateVersion(version == null ? 0 : version, true);
        store.saveSettingData(driverId, data);
    }
}
