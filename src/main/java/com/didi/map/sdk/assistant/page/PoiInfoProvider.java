/*
 * Supplies POI data: a list of RpcPoiBaseInfo entries, a single POI, a POI name and the selected
 * POI.
 */
package com.didi.map.sdk.assistant.page;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface PoiInfoProvider {
    List<RpcPoiBaseInfo> getPoiList();

    RpcPoiBaseInfo getPoi();

    String getPoiName();

    RpcPoiBaseInfo getSelectedPoi();
}
