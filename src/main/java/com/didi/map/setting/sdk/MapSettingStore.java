package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.google.gson.Gson;

/** The navigation settings last saved on this device (kept in shared preferences). */
public class MapSettingStore {
    private static final String KEY = "setting_data";
    private static volatile MapSettingStore instance;

    private final SharedPreferences preferences;
    private MapSettingData settingData;

    private MapSettingStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("map_setting", Context.MODE_PRIVATE);
        String json = preferences.getString(KEY, null);
        settingData = json == null ? null : new Gson().fromJson(json, MapSettingData.class);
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

    public MapSettingData getSettingData() {
        return settingData;
    }

    public void saveSettingData(MapSettingData data) {
        settingData = data;
        preferences.edit().putString(KEY, data == null ? null : new Gson().toJson(data)).apply();
    }
}
