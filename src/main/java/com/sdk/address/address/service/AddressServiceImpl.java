/*
 * Implements AddressService on top of PoiServer. Every remote call builds params from the
 * AddressParam, optionally with one poi's fields via poiParams, and posts to one endpoint.
 * getCommon and saveCommon delegate to an AddressModel built with the same flag. addAddress is the
 * one call that inspects the server reply before forwarding it.
 */
package com.sdk.address.address.service;

import android.content.Context;

import com.sdk.address.address.model.AddressModel;
import com.sdk.address.address.model.PoiServer;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.Map;

/**
 * 常用地址服务：常用地址的读取与保存走 poi 服务，本地按用户缓存
 */
public class AddressServiceImpl implements AddressService {
    private final AddressModel cache;
    /**
     * Sent with every request as is_global_request, and passed to the AddressModel cache.
     */
    private final boolean isLBSPoi;

    public AddressServiceImpl(Context context, boolean isLBSPoi) {
        this.cache = new AddressModel(context, isLBSPoi);
        this.isLBSPoi = isLBSPoi;
    }

    @Override
    public void loadAddresses(AddressParam param, ResultCallback<RpcCommon> listener) {
        PoiServer.send(PoiServer.API_COMMON_GET, PoiServer.params(param, isLBSPoi), new PoiServer.Reply<RpcCommon>(listener) {
        });
    }

    @Override
    public void loadAddressesForPoi(AddressParam param, RpcPoi addressPoi, ResultCallback<RpcCommon> listener) {
        // Same endpoint as loadAddresses, with the poi's fields added; addressPoi must be
        // non-null.
        PoiServer.send(PoiServer.API_COMMON_GET, poiParams(param, addressPoi.base_info), new PoiServer.Reply<RpcCommon>(listener) {
        });
    }

    @Override
    public RpcCommon getCommon(String uid) {
        return cache.getCommonAddressCache(uid);
    }

    @Override
    public void saveCommon(String uid, RpcCommon data) {
        cache.saveCommonAddressCache(uid, data);
    }

    @Override
    public void loadSuggestions(AddressParam param, ResultCallback<RpcRecSug> listener) {
        PoiServer.send(PoiServer.API_SUG, PoiServer.params(param, isLBSPoi), new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    @Override
    public void loadSuggestionsForPoi(AddressParam param, RpcPoi addressPoi, ResultCallback<RpcRecSug> listener) {
        // Posts to poiinfo, the detail endpoint, with the poi's fields; resolvePoiName builds on
        // this call.
        PoiServer.send(PoiServer.API_POI_DETAIL, poiParams(param, addressPoi.base_info), new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    @Override
    public void refreshSuggestions(AddressParam param, ResultCallback<RpcRecSug> listener) {
        // Recommendations come from the rec endpoint with the base params only.
        PoiServer.send(PoiServer.API_REC, PoiServer.params(param, isLBSPoi), new PoiServer.Reply<RpcRecSug>(listener) {
        });
    }

    @Override
    public void updateBaseInfo(AddressParam param, RpcPoiBaseInfo baseInfo, com.sdk.poibase.model.ResponseCallback<HttpResultBase> listener) {
        PoiServer.send(PoiServer.API_RECORD_UPDATE, poiParams(param, baseInfo), new PoiServer.Reply<HttpResultBase>(listener) {
        });
    }

    /**
     * 保存家/公司：服务端拒绝（errno≠0）时走失败回调，本地缓存不变
     */
    @Override
    public void addAddress(AddressParam param, RpcPoi addressPoi, ResultCallback<HttpResultBase> listener) {
        // The same object receives successes through Reply and rejections directly, so the caller
        // sees one callback either way.
        final AddressServiceImplClosure5 saved = new AddressServiceImplClosure5(this, param, addressPoi, listener);
        PoiServer.send(PoiServer.API_COMMON_UPDATE, poiParams(param, addressPoi.base_info),
                new PoiServer.Reply<HttpResultBase>(saved) {
                    @Override
                    public void onReceiveResponse(String id, HttpResultBase value) {
                        // value must be non-null. Example: errno 2 with errmsg "bad" fails with
                        // "poiservice/common/update: errno 2 bad", while errno 0 goes to super,
                        // which forwards to the success side.
                        if (value.errno != 0) {
                            saved.onFailure(new IOException(PoiServer.API_COMMON_UPDATE + ": errno " + value.errno + " " + value.errmsg));
                        } else {
                            super.onReceiveResponse(id, value);
                        }
                    }
                });
    }

    @Override
    public void saveAddress(AddressParam param, String userDefinedNumber, ResultCallback<RpcCommon> listener) {
        // The poi fields come from param.targetAddress, and the given text is sent under name.
        Map<String, Object> params = poiParams(param, param.targetAddress);
        params.put("name", userDefinedNumber);
        PoiServer.send(PoiServer.API_COMMON_UPDATE, params, new PoiServer.Reply<RpcCommon>(listener) {
        });
    }

    @Override
    public void resolvePoiName(AddressParam param, RpcPoi addressPoi, final ResultCallback<String> listener) {
        loadSuggestionsForPoi(param, addressPoi, new ResultCallback<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug sug) {
                // Only the first result counts. No response, no list, an empty list or a first
                // entry without base info all succeed with null.
                boolean found = sug != null && sug.result != null && !sug.result.isEmpty() && sug.result.get(0).hasBaseInfo();
                listener.onSuccess(found ? sug.result.get(0).base_info.displayname : null);
            }

            @Override
            public void onFailure(IOException e) {
                listener.onFailure(e);
            }
        });
    }

    private Map<String, Object> poiParams(AddressParam param, RpcPoiBaseInfo info) {
        // A null info leaves just the base params.
        Map<String, Object> params = PoiServer.params(param, isLBSPoi);
        PoiServer.putPoi(params, info);
        return params;
    }
}
