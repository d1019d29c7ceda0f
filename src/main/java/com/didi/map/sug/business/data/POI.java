package com.didi.map.sug.business.data;

import com.sdk.poibase.model.RpcPoiBaseInfo;

/** A place the map's poi service answers (id, names, address, position, city). */
public class POI extends RpcPoiBaseInfo {
}
