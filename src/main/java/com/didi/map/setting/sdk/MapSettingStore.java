package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.google.gson.Gson;

/**
 * The navigation settings last saved on this device, kept in shared preferences under each driver's id; the
 * driver-less calls read and save those of the driver set by {@link #setDriverId} (the one logged in).
 */
public class MapSettingStore {
    private static final String KEY = "setting_data_";
    private static volatile MapSettingStore instance;

    private final SharedPreferences preferences;
    private String driverId;
    private MapSettingData settingData;

    private MapSettingStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("map_setting", Context.MODE_PRIVATE);
    }

    public static MapSettingStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MapSettingStore.class) {
                if (instance == null) {
                    instance = new MapSettingStore(context);
                }
            }
        }
        return instance;
    }

    /** From now on the store holds the settings of this driver (null: nobody is logged in). */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
        settingData = read(driverId);
    }

    public MapSettingData getSettingData() {
        return settingData;
    }

    public void saveSettingData(MapSettingData data) {
        saveSettingData(driverId, data);
    }

    public MapSettingData getSettingData(String driverId) {
        return TextUtils.equals(driverId, this.driverId) ? settingData : read(driverId);
    }

    public void saveSettingData(String driverId, MapSettingData data) {
        if (TextUtils.equals(driverId, this.driverId)) {
            settingData = data;
        }
        preferences.edit().putString(KEY + driverId, data == null ? null : new Gson().toJson(data)).apply();
    }

    private MapSettingData read(String driverId) {
        String json = preferences.getString(KEY + driverId, null);
        return json == null ? null : new Gson().fromJson(json, MapSettingData.class);
    }
}
