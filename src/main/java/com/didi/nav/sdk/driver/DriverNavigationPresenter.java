package com.didi.nav.sdk.driver;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.presenter.NavigationContract;
import com.didi.navi.core.model.MatchedRouteInfo;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.PushMessageListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

/** The driver's navigation on an order page: light/full guidance of the order's route. */
public interface DriverNavigationPresenter {

    /** Takes the planned route; true when it is the route already guided. */
    boolean setRoute(NavRoute route);

    boolean isFullNav();

    /** The route was replanned while in full navigation: 1 with the view reset, 2 keeping it. */
    void onRouteUpdated(int reason);

    void setViewMode(NavigationAdapter.ViewMode viewMode);

    void setFullNavViewMode(NavigationAdapter.ViewMode viewMode);

    void setTrafficEnabled(boolean enabled);

    /** Shows the route error (1: no start point/route, 2: no route yet, ...). */
    void showRouteError(int errorCode);

    void setMapTouching(boolean touching);

    /** 1: app in the background with the screen on, 2: screen off. */
    void setAppState(int state);

    void setMapVisible(boolean visible);

    void showNavViews(boolean show, boolean animate);

    void setContainer(ViewGroup container);

    void setContainerViews(Activity activity, Rect padding);

    void setBottomMargin(int margin);

    void setMarginOffset(int offset);

    void setOrderId(String orderId);

    void setOrderStatus(int orderStatus);

    void bindMapController(MapController mapController);

    String getCurrentRouteId();

    Object getNavigationManager();

    MatchedRouteInfo getMatchedRouteInfo();

    LatLng getCarPosition();

    /** The ends of the legs (pass points) whose ETA/EDA are known. */
    List<LatLng> getEtaEndPoints();

    /** Seconds to leg {@code index} (-1: to the destination). */
    int getEta(int index);

    /** Metres to leg {@code index} (-1: to the destination). */
    int getEda(int index);

    void onLocationChanged(DIDILocation location);

    void onTrafficData(byte[] data);

    void setPushListener(PushMessageListener listener);

    void setArrivedListener(NavigationContract.ArrivedListener listener);

    void setNavEventListener(NavigationContract.NavEventListener listener);

    void setReportClickListener(View.OnClickListener listener);

    void setSettingClickListener(View.OnClickListener listener);

    void setQuickSettingCallback(NavigationContract.QuickSettingCallback callback);

    void setBubbleCallback(NavigationContract.BubbleCallback callback);

    void setBestViewListener(NavigationContract.BestViewListener listener);

    void setNaviStatusListener(NavigationContract.NaviStatusListener listener);

    void setStartNavClickListener(NavigationContract.StartNavClickListener listener);

    void setBottomHeightProvider(NavigationContract.BottomHeightProvider provider);

    void setRouteChangeListener(NavigationContract.RouteChangeListener listener);

    void destroy();
}
