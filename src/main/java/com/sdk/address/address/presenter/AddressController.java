/*
 * Declares the operations a controller offers over saved addresses: loading, refreshing,
 * selecting, adding, saving with a user-defined number and force flag, updating and removing them.
 * It also updates a POI's base info through a response callback and picks an address type by
 * index.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public interface AddressController {


    void loadAddresses(AddressParam param);

    void selectAddress(AddressParam param, RpcPoi poi);

    void updateBaseInfo(AddressParam param, RpcPoiBaseInfo baseInfo, com.sdk.poibase.model.ResponseCallback<HttpResultBase> listener);

    void addAddress(AddressParam param, RpcPoi addressPoi);

    void saveAddress(AddressParam param, String userDefinedNum, boolean forceAdd);

    void updateAddress(AddressParam param, RpcPoi addressPoi);

    /**
     * 刷新常用地址数据
     */
    void refreshAddresses(AddressParam param);

    void removeAddress(AddressParam param, RpcPoi addressPoi);

    void selectAddressType(int index);
}
