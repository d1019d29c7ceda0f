/*
 * Declares the data layer the presenters use for saved addresses and suggestions. It loads common
 * addresses and suggestions, optionally for one POI. It also adds and saves addresses, updates a
 * POI's base info, resolves a POI's name, and reads and writes a per-uid cache of RpcCommon
 * through getCommon and saveCommon.
 */
package com.sdk.address.address.service;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface AddressService {

    void loadAddresses(AddressParam param, ResultCallback<RpcCommon> listener);

    void loadAddressesForPoi(AddressParam param, RpcPoi addressPoi, ResultCallback<RpcCommon> listener);

    RpcCommon getCommon(String uid);

    void loadSuggestions(AddressParam param, ResultCallback<RpcRecSug> listener);

    void loadSuggestionsForPoi(AddressParam param, RpcPoi addressPoi, ResultCallback<RpcRecSug> listener);

    void updateBaseInfo(AddressParam param, RpcPoiBaseInfo baseInfo, com.sdk.poibase.model.ResponseCallback<HttpResultBase> listener);

    void addAddress(AddressParam param, RpcPoi addressPoi, ResultCallback<HttpResultBase> listener);

    void saveAddress(AddressParam param, String userDefinedNumber, ResultCallback<RpcCommon> listener);

    void saveCommon(String uid, RpcCommon data);

    void refreshSuggestions(AddressParam param, ResultCallback<RpcRecSug> listener);

    void resolvePoiName(AddressParam param, RpcPoi addressPoi, ResultCallback<String> listener);
}
