/*
 * Contract for the address page data layer: a per-user local cache of common addresses, plus poi
 * server calls whose results arrive on the given listener.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResponseListener;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface IAddressModel {
    /**
     * In AddressModel, a null common removes the user's entry and an empty uid does nothing.
     */
    void saveCommonAddressCache(String uid, RpcCommon common);

    RpcCommon getCommonAddressCache(String uid);

    void requestRecommend(AddressParam param, ResponseListener<RpcRecSug> listener);

    void requestSuggestion(AddressParam param, ResponseListener<RpcRecSug> listener);

    void requestPoiDetail(AddressParam param, RpcPoi poi, ResponseListener<RpcRecSug> listener);

    void saveCommonAddress(AddressParam param, RpcPoi poi, ResponseListener<RpcCommon> listener);

    void deleteRecAddress(AddressParam param, RpcPoi poi, ResponseListener<HttpResultBase> listener);

    void deleteRecRecord(AddressParam param, RpcPoiBaseInfo baseInfo, ResponseListener<HttpResultBase> listener);
}
