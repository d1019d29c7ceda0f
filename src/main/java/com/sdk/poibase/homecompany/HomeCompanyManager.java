/*
 * Keeps each user's home and company in SharedPreferences as Gson JSON keyed by user id.
 * updateAddress and deleteAddress load the stored model, replace one or both entries and hand it
 * to save, which writes it locally and then calls batchUpdate. batchUpdate stores the switch
 * state, posts the full pair to the batch-update endpoint and reports the network result to the
 * optional listener. The singleton is built on the application context.
 */
package com.sdk.poibase.homecompany;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.google.gson.Gson;
import com.sdk.address.util.ServerUrls;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.io.IOException;
import java.util.Map;

/**
 * 家和公司：按用户存在本地，每次更新/删除都批量同步到 poi 服务
 */
public class HomeCompanyManager {
    static final String API_BATCH_UPDATE = "poiservice/homecompany/batchupdate";
    private static final String PREFS = "poibase_home_company";
    private static HomeCompanyManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private HomeCompanyManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized HomeCompanyManager getInstance(Context context) {
        if (instance == null) {
            instance = new HomeCompanyManager(context);
        }
        return instance;
    }

    /**
     * A user with nothing stored gets a new empty AddressModel rather than null.
     */
    public AddressModel getHomeAndCompany(String userId) {
        String json = prefs.getString(userId, null);
        return json == null ? new AddressModel() : gson.fromJson(json, AddressModel.class);
    }

    /** addressType 3 sets the home, 4 the company; a null poi removes it. */
    public boolean updateAddress(PoiSelectParam param, RpcPoi poi, HomeCompanyListener listener) {
        // Any addressType other than home or company returns false without saving, and the loaded
        // model is discarded.
        AddressModel model = getHomeAndCompany(param.getUserId());
        if (param.addressType == PoiSelectParam.ADDRESS_TYPE_HOME) {
            model.home = stamp(poi);
        } else if (param.addressType == PoiSelectParam.ADDRESS_TYPE_COMPANY) {
            model.company = stamp(poi);
        } else {
            return false;
        }
        return save(param, model, listener);
    }

    /**
     * Replaces both entries at once; passing null for either clears it, since stamp returns null
     * unchanged.
     */
    public boolean updateAddress(PoiSelectParam param, RpcPoi home, RpcPoi company, HomeCompanyListener listener) {
        AddressModel model = getHomeAndCompany(param.getUserId());
        model.home = stamp(home);
        model.company = stamp(company);
        return save(param, model, listener);
    }

    /**
     * Clears only the entry chosen by param.addressType, through the null-poi path of
     * updateAddress.
     */
    public boolean deleteAddress(PoiSelectParam param, HomeCompanyListener listener) {
        return updateAddress(param, null, listener);
    }

    /**
     * The switch is saved locally before the request is sent, so it is kept even if the network
     * call fails. A missing home or company is sent as an empty string rather than left out.
     */
    public void batchUpdate(PoiSelectParam param, boolean switchOn, final HomeCompanyListener listener) {
        AddressModel model = getHomeAndCompany(param.getUserId());
        model.switchOn = switchOn;
        prefs.edit().putString(param.getUserId(), gson.toJson(model)).apply();
        Map<String, Object> params = param.buildParamMap(null);
        params.put("home_company_switch", switchOn ? 1 : 0);
        params.put("home_info", model.home == null ? "" : gson.toJson(model.home.base_info));
        params.put("company_info", model.company == null ? "" : gson.toJson(model.company.base_info));
        NetRequest request = new NetRequest.Builder().url(ServerUrls.getPoiUrl()).path(API_BATCH_UPDATE)
                .requestType(NetRequestType.POST).params(params).build();
        NetManager.getInstance().send(request, new NetRequestCallback<HomeCompanyResponse>() {
            @Override
            public void onReceiveResponse(String id, HomeCompanyResponse value) {
                if (listener != null) {
                    listener.onSuccess(value);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                if (listener != null) {
                    // Wraps the error response and its cause into the IOException the listener
                    // expects.
                    listener.onFailure(new IOException(id + ": " + response, response.getCause()));
                }
            }
        });
    }

    /**
     * An empty or null user id makes the update return false with no write and no sync. Otherwise
     * true only means the local write was queued by apply(), not that the sync succeeded.
     */
    private boolean save(PoiSelectParam param, AddressModel model, HomeCompanyListener listener) {
        if (TextUtils.isEmpty(param.getUserId())) {
            return false;
        }
        prefs.edit().putString(param.getUserId(), gson.toJson(model)).apply();
        batchUpdate(param, model.switchOn, listener);
        return true;
    }

    /**
     * Stamps the time in seconds, for example 12,345 ms becomes 12. Both fields get the same
     * value, and the poi is changed in place.
     */
    private static RpcPoi stamp(RpcPoi poi) {
        if (poi != null) {
            poi.curTimeMills = System.currentTimeMillis() / 1000;
            poi.saveTime = poi.curTimeMills;
        }
        return poi;
    }
}
