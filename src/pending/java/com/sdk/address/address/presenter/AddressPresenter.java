package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;

public interface AddressPresenter {

    void loadAddresses(AddressParam param);

    void saveAddress(AddressParam param, String userDefinedNum);

    /**
     * 刷新常用地址数据
     */
    void refreshAddresses(AddressParam param);
}
