package com.didi.nav.sdk.driver.order;

import android.content.Context;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.driver.order.trip.TripContract;
import com.didi.nav.sdk.host.NavHost;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;
import java.util.function.BiFunction;

/**
 * Base of the models of the driver order scenes: the host page's navigator they move through, and the scene's
 * view over it (its navigation and map: the host page's map view when the page hosts the route map, else one of its
 * own in the nav SDK's context).
 */
public class DriverOrderModel {

    protected final Navigator navigator;
    private SceneNavigator sceneNavigator;

    public DriverOrderModel(Navigator navigator) {
        this.navigator = navigator;
    }

    public Context getContext() {
        return NavSdkManager.getInstance().getContext();
    }

    public NavigatorView getNavigator() {
        return getSceneNavigator();
    }

    public TripContract.MapOverlay getMapOverlay() {
        return getSceneNavigator();
    }

    protected SceneNavigator getSceneNavigator() {
        if (sceneNavigator == null) {
            sceneNavigator = navigator instanceof NavHost
                    ? new SceneNavigator(((NavHost) navigator).getMapContext(), ((NavHost) navigator).getMapView())
                    : new SceneNavigator(getContext());
        }
        return sceneNavigator;
    }

    /** The scene starts with the host's order (its scene data). */
    public void onStart(Object data) {
    }

    /** The order's passengers, made the kind of passenger the scene's page tracks. */
    protected static <T extends PassengerInfo> void fill(List<T> list, List<PassengerInfo> passengers,
            BiFunction<String, String, T> kind) {
        list.clear();
        if (passengers != null) {
            for (PassengerInfo passenger : passengers) {
                T tracked = kind.apply(passenger.getOrderId(), passenger.getPassengerId());
                tracked.point = passenger.point;
                tracked.icon = passenger.icon;
                list.add(tracked);
            }
        }
    }
}
