/*
 * Static helpers for the address screens: keyboard hiding, dp and px conversion, screen size,
 * conversions between cities and POI base info, location list comparison and way point
 * descriptions. Several methods only delegate to MapLocationUtil or ConfigUtil.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.didi.common.map.model.LatLng;
import com.peltelin.driver.util.SystemServices;
import com.sdk.address.R;
import com.sdk.address.fastframe.EmptyUtils;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.util.ArrayList;
import java.util.Iterator;

public class AddressUtil {
    public static void log(String tag, String msg) {
    }

    /**
     * Does nothing when either argument is null; otherwise hides the soft keyboard for the view's
     * window with no flags.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            ((InputMethodManager) SystemServices.getSystemService(context, "input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Rounds to nearest: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Truncates rather than rounds: 100 px at density 3.0 gives 33 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) SystemServices.getSystemService(context, "window")).getDefaultDisplay().getHeight();
    }

    public static int screenWidth(Context context) {
        return MapLocationUtil.getScreenWidth(context);
    }

    /** 当前连接的 Wi-Fi，随推荐请求上报 */
    public static String getWifiInfo() {
        return MapLocationUtil.getConnectedWifi();
    }

    /** 远程开关（地图选点入口等） */
    public static boolean isSwitchOn(String key, boolean defaultValue) {
        return ConfigUtil.getBoolean(key, defaultValue);
    }

    /**
     * Compares element by element in list order, on latitude and longitude only, through
     * LatLng.equals. Returns false when either list is null, the first is empty (so two empty
     * lists differ) or the sizes differ; the same points in another order also give false.
     */
    public static boolean isSameLocations(ArrayList<RpcPoi> locationInfo1, ArrayList<RpcPoi> locationInfo2) {
        if (locationInfo1 == null || locationInfo2 == null || locationInfo1.isEmpty() || locationInfo1.size() != locationInfo2.size()) {
            return false;
        }
        for (int i = 0; i < locationInfo1.size(); i++) {
            if (!new LatLng(locationInfo1.get(i).base_info.lat, locationInfo1.get(i).base_info.lng).equals(new LatLng(locationInfo2.get(i).base_info.lat, locationInfo2.get(i).base_info.lng))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null unless there is both a non-empty name and a non-zero id; the double coordinates
     * are narrowed to float.
     */
    public static RpcCity toCity(RpcPoiBaseInfo rpcBaseInfo) {
        if (TextUtils.isEmpty(rpcBaseInfo.city_name) || rpcBaseInfo.city_id == 0) {
            return null;
        }
        RpcCity city = new RpcCity();
        city.cityId = rpcBaseInfo.city_id;
        city.name = rpcBaseInfo.city_name;
        city.lat = (float) rpcBaseInfo.lat;
        city.lng = (float) rpcBaseInfo.lng;
        return city;
    }

    /**
     * Reverses toCity, except that the name passes through formatCityName; a null city gives null.
     */
    public static RpcPoiBaseInfo toPoiBaseInfo(RpcCity city, Context context) {
        RpcPoiBaseInfo rpcPoiBaseInfo = null;
        if (city != null) {
            rpcPoiBaseInfo = new RpcPoiBaseInfo();
            rpcPoiBaseInfo.city_name = formatCityName(context, city.name);
            rpcPoiBaseInfo.city_id = city.cityId;
            rpcPoiBaseInfo.lat = city.lat;
            rpcPoiBaseInfo.lng = city.lng;
        }
        return rpcPoiBaseInfo;
    }

    // Drops a trailing city suffix from names longer than two characters
    public static String formatCityName(Context context, CharSequence cityName) {
        // Null or empty input gives an empty string. Only the last character is compared against
        // the whole poi_one_address_city string, and names of two characters or fewer are kept
        // whole.
        String newCityName = "";
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence seqCityName = cityName.subSequence(cityName.length() - 1, cityName.length());
            CharSequence formattedName = cityName;
            if (context.getResources().getString(R.string.poi_one_address_city).equals(seqCityName) && cityName.length() > 2) {
                formattedName = cityName.subSequence(0, cityName.length() - 1);
            }
            newCityName = formattedName.toString();
        }
        return newCityName;
    }

    /**
     * Wraps each non-null pair's toString in eight dashes on both sides and joins them, so pairs A
     * and B give --------A----------------B--------.
     */
    public static String describeWayPoints(ArrayList<WayPointDataPair> pairList) {
        String result = "";
        if (!EmptyUtils.isEmpty(pairList)) {
            Iterator it = pairList.iterator();
            while (it.hasNext()) {
                WayPointDataPair pair = (WayPointDataPair) it.next();
                if (pair != null) {
                    result = result + "--------" + pair.toString() + "--------";
                }
            }
        }
        return result;
    }
}
