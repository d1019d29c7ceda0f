package com.didi.nav.sdk.driver.order.trip;

import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.base.RouteSearch;
import com.didi.nav.sdk.common.util.ViewCallbacks;
import com.didi.nav.sdk.driver.BaseView;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NavigationStatus;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public class TripContract {

    public interface Trip {
    }

    /** The page of an order trip that its presenter drives. */
    public interface View {
    }

    public interface RouteRequester {
        void requestRoute(NaviPoi fromPoint, NaviPoi toPoi, List<DriverRouteParamReq
                .WayPoint> wayPointList,
                                        final RouteSearch.Callback callback);
    }

    public interface TripPresenter {
        void setMode(int mode);
        void setNavStatus(NavigationStatus status);
        boolean isNavigating();
        void finishNavigation();
        void clearRoute();
        void onRouteProgress(int distance);
        void setProgress(int routeIndex);
    }

    public interface TripView<T> extends BaseView<T> {
        void setListener(final ViewCallbacks.Listener listener);

        void showLoading();

        void hideLoading();

        void setVisible(final boolean visible, final int routeCount);

        void setEnabled(final boolean enabled);

        void setTitle(final String title);

        void setSubtitle(final String subTitle);

        com.didi.nav.sdk.common.base.ViewStates.State getOverlayState();
        com.didi.nav.sdk.common.base.ViewStates.State getPanelState();

        void clearOverlay();

        void recycle();

        ViewGroup getContainer();
        ViewGroup getBottomContainer();
        List<PassengerInfo> getRoutes();
        int getCurrentIndex();
        int getMode();
        int getMaxCount();
    }
}
