/*
 * Contract for fetching the city list for a driver, delivered asynchronously through a
 * RequestCallback.
 */
package com.didi.map.sug.business.service;

import com.didi.map.sug.business.data.CityListData;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.RequestCallback;

public interface CityService {

    void fetchCities(int type, SugDriverInfo sugDriverInfo, RequestCallback<CityListData> callback);
}
