/*
 * Gives the city name shown on pages, forwarding to AddressUtil.formatCityName.
 */
package com.sdk.address.util;

import android.content.Context;

public class CityNameUtil {

    /**
     * 页面显示的城市名：去掉末尾的“市”（见 AddressUtil.formatCityName）
     */
    public static String getCityName(Context context, String cityName) {
        return AddressUtil.formatCityName(context, cityName);
    }
}
