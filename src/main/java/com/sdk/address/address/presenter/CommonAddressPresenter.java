/*
 * Actions of the common-address settings screen: load from the server, show the local cache, and
 * delete by name.
 */
package com.sdk.address.address.presenter;

import com.sdk.poibase.AddressParam;

/**
 * 常用地址设置页
 */
public interface CommonAddressPresenter {
    void loadCommonAddress(AddressParam param);

    void refreshCommonAddress(AddressParam param);

    void deleteCommonAddress(AddressParam param, String name);
}
