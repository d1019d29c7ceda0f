/*
 * Actions of the address search page, from source type and common addresses through rec/sug
 * requests to poi selection, saving and deletion.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public interface IAddressPresenter {
    void setSourceType(int sourceType);

    void requestCommonAddress(AddressParam param);

    void requestRecSug(AddressParam param);

    void requestSug(AddressParam param, String typeKey, boolean isMain);

    void onPoiClick(AddressParam param, RpcPoi poi);

    void requestPoiDetail(AddressParam param, RpcPoi poi);

    void saveCommonAddress(AddressParam param, RpcPoi poi);

    void deleteRecAddress(AddressParam param, RpcPoi poi);

    /**
     * Takes the ResultCallback from com.sdk.poibase.model, not the com.sdk.poibase one the
     * services use.
     */
    void deleteRecRecord(AddressParam param, RpcPoiBaseInfo baseInfo, ResultCallback<HttpResultBase> callback);
}
