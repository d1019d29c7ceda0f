package com.sdk.address;

import com.sdk.poibase.model.city.RpcCity;

/**
 * 城市选择业务的回调事件
 *
 */
public interface CityCallback {
    /**
     * 城市选择的回调接口
     *
     * @param city 所选城市
     */
    void onCitySelected(RpcCity city);
}
