/*
 * Server city list, split into groups and carrying a version. toCityList flattens the groups into
 * one list, filters groups by their hot and abroad flags, and drops repeated city ids.
 */
package com.sdk.poibase.model.city;

import android.content.Context;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/**
 * 服务端下发的城市列表（按组），带版本号
 */
public class RpcCities extends HttpResultBase {
    public int version;
    public ArrayList<RpcCityGroup> groups;

    /**
     * 按需取出城市：hotCity 只要热门组，showAll 时也包括境外组；同一城市只出现一次
     */
    public ArrayList<RpcCity> toCityList(Context context, int type, boolean hotCity, boolean showAll) {
        ArrayList<RpcCity> cities = new ArrayList<>();
        // Tracks the ids already added, in step with cities, so that a repeated id is skipped.
        ArrayList<Integer> ids = new ArrayList<>();
        if (groups == null) {
            return cities;
        }
        for (RpcCityGroup group : groups) {
            // Example: with hotCity true and showAll false, only groups that are hot and not
            // abroad are kept, and null groups or groups without cities are skipped. When an id
            // repeats, its first occurrence in group order is kept.
            if (group == null || group.cities == null || (hotCity && !group.hot) || (!showAll && group.abroad)) {
                continue;
            }
            for (RpcCity city : group.cities) {
                if (city != null && !ids.contains(city.cityId)) {
                    ids.add(city.cityId);
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    public static class RpcCityGroup {
        public String name;
        public boolean hot;
        public boolean abroad;
        public ArrayList<RpcCity> cities;
    }
}
