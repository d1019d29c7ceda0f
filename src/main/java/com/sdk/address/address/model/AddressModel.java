/*
 * Data layer of the address page. Recommend, suggest, poi detail and both delete calls each build
 * PoiServer params from the AddressParam, plus the poi fields where needed, and post to one
 * endpoint. Saving home/company goes through AddressServiceImpl and then writes the result into a
 * per-user SharedPreferences cache as Gson JSON keyed by uid. The isGlobal flag is fixed at
 * construction and sent with every request.
 */
package com.sdk.address.address.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.address.R;
import com.sdk.address.address.service.AddressServiceImpl;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResponseListener;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.Map;

/**
 * 地址页数据：推荐/联想/poi 详情/常用地址走 poi 服务，常用地址按用户缓存在本地
 */
public class AddressModel implements IAddressModel {
    private static final String PREFS = "poi_one_address_common_cache";

    private final Context context;
    private final SharedPreferences prefs;
    private final boolean isGlobal;
    private final Gson gson = new Gson();

    public AddressModel(Context context, boolean creatHolder) {
        this.context = context.getApplicationContext();
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Sent by PoiServer.params as is_global_request, 1 for true and 0 for false.
        this.isGlobal = creatHolder;
    }

    @Override
    public void saveCommonAddressCache(String uid, RpcCommon common) {
        // An empty or null uid writes nothing, and a null common deletes that user's entry instead
        // of storing anything. apply() updates the in-memory preferences at once and writes to
        // disk later.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (common == null) {
            prefs.edit().remove(uid).apply();
        } else {
            prefs.edit().putString(uid, gson.toJson(common)).apply();
        }
    }

    @Override
    public RpcCommon getCommonAddressCache(String uid) {
        // An empty uid or a missing entry both give null; otherwise the JSON written by
        // saveCommonAddressCache is parsed back into RpcCommon.
        String json = TextUtils.isEmpty(uid) ? null : prefs.getString(uid, null);
        return json == null ? null : gson.fromJson(json, RpcCommon.class);
    }

    @Override
    public void requestRecommend(AddressParam param, ResponseListener<RpcRecSug> listener) {
        // The empty braces make an anonymous subclass, so RpcRecSug stays in the Reply type the
        // network layer parses against.
        PoiServer.send(PoiServer.API_REC, PoiServer.params(param, isGlobal), new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    @Override
    public void requestSuggestion(AddressParam param, ResponseListener<RpcRecSug> listener) {
        PoiServer.send(PoiServer.API_SUG, PoiServer.params(param, isGlobal), new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    @Override
    public void requestPoiDetail(AddressParam param, RpcPoi poi, ResponseListener<RpcRecSug> listener) {
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        // poi must be non-null; a null base_info only leaves out the poi fields.
        PoiServer.putPoi(params, poi.base_info);
        PoiServer.send(PoiServer.API_POI_DETAIL, params, new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    /**
     * 保存家/公司：成功后常用地址服务同时更新本地的常用地址缓存，新地址带上其类型的名称（home/company），
     * 地址页的家/公司栏按名称读取
     */
    @Override
    public void saveCommonAddress(final AddressParam param, RpcPoi poi, final ResponseListener<RpcCommon> listener) {
        new AddressServiceImpl(context, isGlobal).addAddress(param, poi, new ResultCallback<HttpResultBase>() {
            @Override
            public void onSuccess(HttpResultBase common) {
                // Entries whose type equals param.addressType are renamed: addressType 3 gets the
                // home string, and any other value gets the company string.
                RpcCommon saved = (RpcCommon) common;
                for (RpcCommonPoi commonPoi : saved.commonAddresses) {
                    if (commonPoi.type == param.addressType) {
                        commonPoi.name = context.getString(param.addressType == 3
                                ? R.string.poi_one_address_home_param : R.string.poi_one_address_company_param);
                    }
                }
                // The cache is written before the listener runs, so a listener that reads
                // getCommonAddressCache sees the new data. getUserInfoCallback must be non-null
                // here.
                saveCommonAddressCache(param.getUserInfoCallback.getUid(), saved);
                listener.onSuccess(saved);
            }

            @Override
            public void onFailure(IOException e) {
                // Failures are passed on unchanged and leave the cache as it was.
                listener.onFailure(e);
            }
        });
    }

    @Override
    public void deleteRecAddress(AddressParam param, RpcPoi poi, ResponseListener<HttpResultBase> listener) {
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        // Uses the RpcPoi's base_info and posts to rec/delete, whereas deleteRecRecord takes a
        // base info directly and posts to record/delete.
        PoiServer.putPoi(params, poi.base_info);
        PoiServer.send(PoiServer.API_REC_DELETE, params, new PoiServer.Reply<HttpResultBase>(listener) {
        });
    }

    @Override
    public void deleteRecRecord(AddressParam param, RpcPoiBaseInfo baseInfo, ResponseListener<HttpResultBase> listener) {
        Map<String, Object> params = PoiServer.params(param, isGlobal);
        PoiServer.putPoi(params, baseInfo);
        PoiServer.send(PoiServer.API_RECORD_DELETE, params, new PoiServer.Reply<HttpResultBase>(listener) {
        });
    }
}
