package com.didi.nav.sdk.driver.sendoff.normal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.driver.business.sendoff.SendoffView;
import com.didi.nav.sdk.driver.order.DriverOrderModel;
import com.didi.nav.sdk.driver.order.trip.TripContract;

/**
 * Model of the scene of sending the passenger off: the send-off page over the host's navigator (the scene's
 * navigation and route overlay) with its bottom bar (destination and route status) over the map.
 */
public class SendOffModel extends DriverOrderModel implements SendoffView, TripContract.BottomBar {

    private LinearLayout bottomBar;
    private TextView addressView;
    private TextView statusView;

    public SendOffModel(Navigator navigator) {
        super(navigator);
    }

    @Override
    public TripContract.Navigation getNavigation() {
        return getSceneNavigator();
    }

    @Override
    public TripContract.RouteOverlay getRouteOverlay() {
        return getSceneNavigator();
    }

    @Override
    public TripContract.BottomBar getBottomBar() {
        if (bottomBar == null) {
            bottomBar = new LinearLayout(getContext());
            bottomBar.setOrientation(LinearLayout.VERTICAL);
            addressView = new TextView(getContext());
            statusView = new TextView(getContext());
            bottomBar.addView(addressView);
            bottomBar.addView(statusView);
            getSceneNavigator().getMapView().addView(bottomBar);
        }
        return this;
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void setStatusText(String text) {
        statusView.setText(text);
    }

    /** {@code state} 2: full guidance, where the bar gives way to the guidance panel. */
    @Override
    public void show(boolean loading, int state) {
        bottomBar.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPanel() {
        getBottomBar();
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanel() {
        getBottomBar();
        bottomBar.setVisibility(View.GONE);
    }
}
