package com.didi.nav.sdk.driver.order.trip;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.common.utils.AnimationHelper;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didichuxing.map.maprouter.sdk.base.MapRouterEnv;

/**
 * Model of the trip scene (passenger on board): the trip page over the host page's navigator, the order page its
 * business presenter runs on (the scene's map with the guidance views' container and the retry tip over it, the
 * host's margins kept free for its cards).
 */
public class TripModel extends DriverOrderModel implements TripContract.NavPage, OrderTripContract.TripView {

    private FrameLayout mapContainer;
    private TextView retryTip;

    public TripModel(Navigator navigator) {
        super(navigator);
    }

    /** The page in front, as the road-event report knows it. */
    @Override
    public Activity getActivity() {
        return MapRouterEnv.reportDelegate != null ? MapRouterEnv.reportDelegate.getActivity() : null;
    }

    /** The trip scene's presenter runs the page's presenter: the page has no controls of its own to hand it. */
    @Override
    public void setPresenter(OrderTripContract.Presenter presenter) {
    }

    @Override
    public MapView getMapView() {
        return getSceneNavigator().getMapView();
    }

    /** The scene's map is there from the start. */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public ViewGroup getMapContainer() {
        if (mapContainer == null) {
            mapContainer = new FrameLayout(getContext());
            getMapView().addView(mapContainer);
        }
        return mapContainer;
    }

    @Override
    public Rect getLightNavPadding() {
        return new Rect(navigator.getPlayOrderMapLeftMargin(), getTopHeight(), navigator.getPlayOrderMapRightMargin(),
                getBottomCardHeight());
    }

    /** The guidance panel covers the cards in full navigation. */
    @Override
    public Rect getFullNavPadding() {
        return new Rect(navigator.getPlayOrderMapLeftMargin(), 0, navigator.getPlayOrderMapRightMargin(), 0);
    }

    @Override
    public void setMapTag(String tag) {
        getMapView().setTag(tag);
    }

    /** The host page's cards show the trip's state. */
    @Override
    public void setTripStarted(boolean started) {
    }

    @Override
    public void animateToFullNav(AnimationHelper.AnimationEndListener listener) {
        listener.onAnimationEnd();
    }

    @Override
    public void showRetryTip(String tip) {
        if (retryTip == null) {
            retryTip = new TextView(getContext());
            getMapView().addView(retryTip);
        }
        retryTip.setText(tip);
    }

    /** Only the retry tip lies over the top of the map. */
    @Override
    public int getTopHeight() {
        return retryTip != null ? retryTip.getHeight() : 0;
    }

    @Override
    public int getBottomCardHeight() {
        return navigator.getPlayOrderMapBottomMargin();
    }

    @Override
    public void destroy() {
        getMapView().removeView(mapContainer);
        getMapView().removeView(retryTip);
    }
}
