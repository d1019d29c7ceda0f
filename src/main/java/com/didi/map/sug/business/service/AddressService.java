/*
 * Contract for two asynchronous POI calls, reverse geocoding a coordinate and searching by text,
 * each answering through a RequestCallback; it also extends the empty ReverseGeoRpc.Marker
 * interface, which adds no methods.
 */
package com.didi.map.sug.business.service;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.sug.business.data.QueryAddress;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.net.RequestCallback;

public interface AddressService extends ReverseGeoRpc.Marker {

    void reverseGeo(Context context, SugDriverInfo sugDriverInfo, LatLng curLatLng, RequestCallback<ReverseAddress> callback);

    void textSearch(Context context, SugDriverInfo driverInfo, String query, int urbo, RequestCallback<QueryAddress> callback);
}
