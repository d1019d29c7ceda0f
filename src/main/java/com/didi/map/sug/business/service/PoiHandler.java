/*
 * Single-method contract that receives a Context, a POI and a CompleteCallback.
 */
package com.didi.map.sug.business.service;

import android.content.Context;

import com.didi.map.sug.business.data.POI;

public interface PoiHandler {

    void handle(Context context, POI poi, CompleteCallback callback);

}
