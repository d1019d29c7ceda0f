/*
 * Driver-side navigation presenter that forwards every request to the delegate inherited from
 * BaseNavPresenter. The four route methods call delegate.planRoute with a scene constant and adapt
 * the RouteSearch.Callback answer into a RouteResultCallback: the first route goes to onSuccess,
 * an empty result sends the message to onFailure, a refresh becomes onRetry, and a cancel is
 * ignored. The remaining methods pass values straight through to the delegate. When the delegate
 * is null, nothing is forwarded, and getters return null or 0.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.NavMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.options.NavOptions;
import com.didi.nav.sdk.common.presenter.BaseNavPresenter;
import com.didi.nav.sdk.common.presenter.listener.NavPresenterListener;
import com.didi.nav.sdk.common.presenter.listener.RouteResultCallback;
import com.didi.navi.core.model.MapSettings;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.RouteSearch;
import com.didi.navi.outer.navigation.NavigationStatus;

import java.util.ArrayList;
import java.util.List;

public class DriverNavPresenter extends BaseNavPresenter implements DriverNavigation {
    /**
     * Both constructors only hand their arguments to BaseNavPresenter; the shorter one leaves
     * NavOptions to whatever the base class does without them.
     */
    public DriverNavPresenter(Context context, NavMap map, NavPresenterListener listener, NavOptions options) {
        super(context, map, listener, options);
    }

    public DriverNavPresenter(Context context, NavMap map, NavPresenterListener listener) {
        super(context, map, listener);
    }

    @Override
    public void changeDriverDestination(LatLng origin, LatLng destination, final RouteResultCallback callback) {
        // Without a delegate the method returns at once and neither onSuccess nor onFailure is
        // ever called, so a caller waiting on the callback gets no answer.
        if (this.delegate == null) {
            return;
        }
        this.delegate.planRoute(origin, destination, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION, new RouteSearch.Callback() {
            // Hands over the first planned route, or the message when no route came back.
            @Override
            public void onResult(ArrayList<NavRoute> routes, String message) {
                // An empty list is handled like null: zero routes sends the message to onFailure,
                // while with three routes only index 0 reaches onSuccess and the other two are
                // dropped.
                if (routes == null || routes.size() <= 0) {
                    callback.onFailure(message);
                } else {
                    callback.onSuccess(routes.get(0));
                }
            }

            @Override
            public void onRefresh() {
                // A refresh from the search is passed on as onRetry, and this path skips a null
                // callback.
                if (callback != null) {
                    callback.onRetry();
                }
            }

            // A cancelled search reaches neither onSuccess nor onFailure, so the caller is told
            // nothing.
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void changePassengerDestination(LatLng origin, LatLng destination, final RouteResultCallback callback) {
        if (this.delegate == null) {
            return;
        }
        // This follows the same flow as changeDriverDestination; only the scene constant given to
        // planRoute differs.
        this.delegate.planRoute(origin, destination, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_PASSENGER_CHANGE_DESTINATION, new RouteSearch.Callback() {
            @Override
            public void onResult(ArrayList<NavRoute> routes, String message) {
                if (routes == null || routes.size() <= 0) {
                    callback.onFailure(message);
                } else {
                    callback.onSuccess(routes.get(0));
                }
            }

            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRetry();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void syncPassengerRoute(final RouteResultCallback callback) {
        if (this.delegate == null) {
            return;
        }
        // Origin, destination and waypoint list are all null here, so the scene constant alone
        // shapes the request; the casts pick the LatLng overload, since a bare null would be
        // ambiguous next to the NaviPoi overload.
        this.delegate.planRoute((LatLng) null, (LatLng) null, (List) null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new RouteSearch.Callback() {
            @Override
            public void onResult(ArrayList<NavRoute> routes, String message) {
                if (routes == null || routes.size() <= 0) {
                    callback.onFailure(message);
                } else {
                    callback.onSuccess(routes.get(0));
                }
            }

            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRetry();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void syncPassengerRoute(NaviPoi originPoi, NaviPoi destinationPoi, final RouteResultCallback callback) {
        if (this.delegate == null) {
            return;
        }
        // NaviPoi endpoints select the other planRoute overload, with the same sync scene and the
        // same callback mapping as the no-argument version.
        this.delegate.planRoute(originPoi, destinationPoi, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new RouteSearch.Callback() {
            @Override
            public void onResult(ArrayList<NavRoute> routes, String message) {
                if (routes == null || routes.size() <= 0) {
                    callback.onFailure(message);
                } else {
                    callback.onSuccess(routes.get(0));
                }
            }

            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRetry();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void updateRouteData(byte[] data) {
        // The route bytes are forwarded unchanged; with no delegate they are silently dropped.
        if (this.delegate != null) {
            this.delegate.updateRouteData(data);
        }
    }

    @Override
    public void setNavStatus(NavigationStatus status) {
        if (this.delegate != null) {
            this.delegate.setNavStatus(status);
        }
    }

    @Override
    public MapSettings applyMapSettings() {
        if (this.delegate != null) {
            return this.delegate.applyMapSettings();
        }
        // A null result means no delegate, so callers must check before using the settings.
        return null;
    }

    @Override
    public int restoreVoiceAssist(int value) {
        if (this.delegate != null) {
            return this.delegate.restoreVoiceAssist(value);
        }
        // With no delegate this returns 0, which a caller cannot tell apart from a delegate that
        // itself returned 0.
        return 0;
    }

    @Override
    public int getRouteStatus(int value) {
        if (this.delegate != null) {
            return this.delegate.getRouteStatus(value);
        }
        // The same 0 fallback applies, so a status of 0 may also mean no delegate was present.
        return 0;
    }

    @Override
    public List<LatLng> getRoutePoints() {
        if (this.delegate != null) {
            return this.delegate.getRoutePoints();
        }
        // A null list, not an empty one, signals that no delegate was available.
        return null;
    }
}
