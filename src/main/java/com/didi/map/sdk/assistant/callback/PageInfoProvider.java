package com.didi.map.sdk.assistant.callback;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/** The page the assistant is used on and its route points. */
public interface PageInfoProvider {
    String getCurrentPage();

    RpcPoiBaseInfo getStartPoi();

    RpcPoiBaseInfo getEndPoi();

    List<RpcPoiBaseInfo> getWayPoints();
}
