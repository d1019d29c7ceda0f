package com.didi.map.sug.business.data;

import com.sdk.poibase.model.city.RpcCities;

/** The city list the server sends (by group, with its version). */
public class CityListData extends RpcCities {
}
