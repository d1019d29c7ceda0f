package com.didi.nav.sdk.driver.order.trip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.common.navigation.RouteRequest;
import com.didi.nav.sdk.common.utils.AnimationHelper;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.PushMessageListener;
import com.didichuxing.map.maprouter.sdk.base.MapRouterView;

import java.util.List;

/** Contract between an order map page with light/full navigation (pickup, trip) and its presenter. */
public class OrderTripContract {

    public interface Presenter {
        void start(MapRouterView routerView);

        void startNavByClick();

        void recalculateRoute();

        boolean isNavigating();

        void onCardStateChanged(int state);

        void onTopMarginChanged(int margin);

        void onBottomMarginChanged(int margin);

        /** Traffic data for the route comes by push to this listener. */
        void setTrafficForPushListener(PushMessageListener listener);
    }

    /** The order page: map, containers of the light and full navigation, cards and tips. */
    public interface TripView {
        Context getContext();

        Activity getActivity();

        void setPresenter(Presenter presenter);

        MapView getMapView();

        void onMapLoaded();

        ViewGroup getMapContainer();

        /** Paddings the map keeps free in light and in full navigation. */
        Rect getLightNavPadding();

        Rect getFullNavPadding();

        void setMapTag(String tag);

        void setTripStarted(boolean started);

        void animateToFullNav(AnimationHelper.AnimationEndListener listener);

        void showRetryTip(String tip);

        int getTopHeight();

        int getBottomCardHeight();

        void destroy();
    }

    /** Plans the order's route. */
    public interface RouteRequester {
        void getRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.WayPoint> wayPoints,
                RouteRequest.Callback callback);
    }
}
