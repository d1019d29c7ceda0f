package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.model.MapSettingModelImpl;

/** The driver's navigation settings as navigation reads them: the saved ones, else the defaults. */
public final class MapSettingManager {
    private static volatile MapSettingManager instance;

    private final Context context;
    private final SettingProvider provider;
    private MapSettingDriverInfo driverInfo = new MapSettingDriverInfo();

    private MapSettingManager(Context context) {
        this.context = context.getApplicationContext();
        provider = new MapSettingProvider(this.context);
    }

    public static MapSettingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MapSettingManager.class) {
                if (instance == null) {
                    instance = new MapSettingManager(context);
                }
            }
        }
        return instance;
    }

    /** Fetches the settings of the driver who logged in. */
    public void requestSetting(MapSettingDriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        MapSettingStore.getInstance(context).setDriverId(driverInfo.getDriverId());
        new MapSettingModelImpl(context).requestSetting(provider, driverInfo);
    }

    /** The driver logged out: their settings are neither read nor uploaded until a driver's are fetched again. */
    public void logout() {
        driverInfo = new MapSettingDriverInfo();
        MapSettingStore.getInstance(context).setDriverId(null);
    }

    /** Saves a setting the driver changed and uploads it. */
    public void updateSetting(MapSettingData setting) {
        setting.isUploadSuccess = false;
        MapSettingStore.getInstance(context).saveSettingData(setting);
        new MapSettingModelImpl(context).pushSetting(provider, driverInfo, setting);
    }

    public MapSettingData getSetting() {
        MapSettingData data = provider.getSetting(driverInfo.getDriverId());
        return data != null ? data : provider.getDefaultSetting();
    }

    public boolean isTrafficEnabled() {
        return getSetting().traffic;
    }

    public boolean isVoiceEnabled() {
        return getSetting().broadCast;
    }

    /** The settings hold no zoom choice: navigation always scales the map itself. */
    public boolean isAutoScaleEnabled() {
        return true;
    }

    public boolean isTrueViewCameraOn() {
        return getSetting().mjoNavi;
    }

    /** Full-navigation view: 1 heading up, 2 north up. */
    public int getFullNavViewMode() {
        return getSetting().viewModel;
    }

    /** Day/night mode: 1 automatic, 2 day, 3 night. */
    public int getNavMode() {
        return getSetting().nightMode;
    }

    /** The navigation app's package, "local" for DiDi's own, "" for none chosen. */
    public String getNavProvider() {
        String naviType = getSetting().naviType;
        return naviType == null ? "" : naviType;
    }

    public void recordNavStart() {
        SettingLogger.log("MapSettingManager ", "navigation started with " + getNavProvider());
    }
}
