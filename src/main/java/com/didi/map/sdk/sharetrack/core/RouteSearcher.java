/*
 * Declares the contract for a route searcher. It is started with NavigationOptions.SearchOptions
 * and stopped, exposes its drawn Line, and accepts order, region and traffic-icon settings.
 * Instances come from ShareTrackFactory.createRouteSearcher, which may return null.
 */
package com.didi.map.sdk.sharetrack.core;

import com.didi.common.map.internal.MapElement;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Line;
import com.didi.common.navigation.NavigationOptions;
import com.didi.map.sdk.sharetrack.entity.NavSource;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import java.util.List;

public abstract class RouteSearcher {
    public abstract void destroy();

    public abstract void start(NavigationOptions.SearchOptions options);

    public abstract void stop();

    public abstract void setLineVisible(boolean isVisible);

    public abstract Line getLine();

    /**
     * Padding runs left, right, top, bottom, which differs from the order in
     * PassengerTracker.setNavigationLineMargin.
     */
    public abstract void zoomToLeftRoute(List<MapElement> leftRoutes, int left, int right, int top, int bottom);

    public abstract void setOrderInfo(OrderInfo orderInfo);

    public abstract void setRequestExtendData(boolean isNeedExtendData);

    public abstract void setIsGangAoTai(boolean isGangAoTai);

    public abstract void setNavSource(NavSource navSource);

    public abstract void setTrafficIconPosition(int trafficIconViewWidth, String specTrafficIconDrawableUrl, LatLng specTrafficIconPosition);
}
