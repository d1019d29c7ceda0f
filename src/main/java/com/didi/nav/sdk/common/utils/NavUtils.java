package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettingStore;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.nav.sdk.NavSdkManager;

/** Small helpers of the navigation views. */
public final class NavUtils {

    private NavUtils() {
    }

    /** The day/night navigation mode the driver saved in the map settings (0 when none is saved). */
    public static int getNavMode() {
        Context context = NavSdkManager.getInstance().getContext();
        MapSettingData data = context == null ? null : MapSettingStore.getInstance(context).getSettingData();
        return data == null ? 0 : data.nightMode;
    }
}
