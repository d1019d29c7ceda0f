/*
 * Fetches the city list from the poi service and keeps a JSON copy in private preferences. The
 * cache is written only through saveCities; fetchCities does not save what it receives, so callers
 * decide when to persist. A successful reply whose errno is not 0 is turned into a failure on the
 * same callback.
 */
package com.sdk.address.city.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.address.address.model.PoiServer;
import com.sdk.poibase.AddressCallback;
import com.sdk.poibase.model.city.RpcCities;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 城市列表：从 poi 服务拉取（带本地版本号），本地存一份
 */
public class CityRequester {
    public static final String API_CITY_LIST = "poiservice/city/list";
    private static final String PREFS = "poi_one_address_city_cache";
    private static final String KEY_CITIES = "cities";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public CityRequester(Context context) {
        // The application context keeps the requester from holding on to an activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public RpcCities getLocalCities() {
        String json = prefs.getString(KEY_CITIES, null);
        // Returns null when nothing has been saved yet; otherwise the stored JSON is parsed with
        // Gson.
        return json == null ? null : gson.fromJson(json, RpcCities.class);
    }

    public void saveCities(RpcCities cities) {
        if (cities != null) {
            // A null list is ignored, so an earlier cache is never overwritten with nothing; apply
            // writes in the background.
            prefs.edit().putString(KEY_CITIES, gson.toJson(cities)).apply();
        }
    }

    /**
     * 拉取城市列表：服务端拒绝（errno≠0）时走失败回调
     */
    public void fetchCities(int version, int id, final AddressCallback<RpcCities> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("product_id", id);
        PoiServer.send(API_CITY_LIST, params, new PoiServer.Reply<RpcCities>(callback) {
            @Override
            public void onReceiveResponse(String requestId, RpcCities value) {
                // A rejected reply reaches onFailure as an IOException naming the path, errno and
                // errmsg; only errno 0 goes on to the base Reply handling.
                if (value.errno != 0) {
                    callback.onFailure(new IOException(API_CITY_LIST + ": errno " + value.errno + " " + value.errmsg));
                } else {
                    super.onReceiveResponse(requestId, value);
                }
            }
        });
    }
}
