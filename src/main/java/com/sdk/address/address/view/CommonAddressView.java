/*
 * Contract through which the presenter hands the loaded common address list to the screen.
 */
package com.sdk.address.address.view;

import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.ArrayList;

/**
 * 设置常用地址页
 */
public interface CommonAddressView extends com.sdk.address.fastframe.BaseView {

    void updateCommonAddress(ArrayList<RpcCommonPoi> commonAddresses);
}
