/*
 * Model contract for driver navigation. It offers route requests from coordinates, POIs, a
 * prepared route parameter object or encoded route bytes, plus a callback-only form with no
 * endpoints. It also gives route points, map settings, voice assist state by order stage, and map
 * margins by position.
 */
package com.didi.nav.sdk.driver;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.contract.NavContract;
import com.didi.nav.sdk.common.contract.RouteSearcher;
import com.didi.navi.core.model.MapSettings;
import com.didi.navi.outer.navigation.MapRouteParam;

import java.util.List;

public interface DriverNavModel extends NavContract.Model {

    void requestRoute(LatLng start, LatLng end, RouteSearcher.Callback callback);

    void requestRoute(NaviPoi start, NaviPoi end, RouteSearcher.Callback callback);

    void requestRoute(RouteSearcher.Callback callback);

    void requestRoute(MapRouteParam mapRouteParam);

    void requestRoute(byte[] encodedRoute);

    /**
     * Kept apart from requestRoute so that a preview request can be made alongside the real route.
     */
    void requestPreviewRoute(LatLng start, LatLng end, RouteSearcher.Callback callback);

    List<LatLng> getRoutePoints();

    MapSettings applyMapSettings();

    int restoreVoiceAssist(int orderStage);

    int getMapMargin(int position);

}
