/*
 * Groups the navigation controller's nested contracts under Presenter and NavigationView, and most
 * of them are empty. Route search is the only declared behaviour. RouteSearchCallback has two
 * searchRoute overloads that take the same start, end and way points. They differ only in whether
 * the result arrives as one route through RouteListCallback or as a list through SearchCallback.
 */
package com.didi.nav.sdk.common.presenter;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavRoute;

import java.util.List;

/** Contract of the navigation controller: its panels and listeners, and the route search it offers. */
public interface NavigationContract {

    interface Presenter {

        interface RouteState {
        }

        interface MainRoadState {
        }

        interface GuideListener {
        }

        interface BottomPanel {
        }

        interface CardListener {
        }

        interface RouteOverlay {
        }

        interface RouteRequestHandler {
        }

        interface OffRouteListener {
        }

        interface RouteCallback {
        }

        interface RouteTimer {
        }

        interface LifecycleCallback {
        }

        interface StatusListener {
        }

        /** Searches a route between two points; the list callback gets the first route, which is drawn. */
        interface RouteSearchCallback {
            /**
             * The callback's static type picks the overload; both callback interfaces have three
             * methods, so a lambda can't be passed for either.
             */
            void searchRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.WayPoint> wayPoints, RouteListCallback callback);

            void searchRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.WayPoint> wayPoints, SearchCallback callback);
        }

        interface SearchCallback {
            /**
             * Three separate outcomes: the route list, an error message, or an empty result.
             */
            void onRoutes(List<NavRoute> routes);

            void onError(String message);

            void onEmpty();
        }

        interface RouteListCallback {
            void onRoute(NavRoute route);

            void onError(String message);

            void onEmpty();
        }
    }

    interface NavigationView {
    }
}
