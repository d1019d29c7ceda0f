package com.didi.nav.sdk.driver.order;

import android.content.Context;

import com.didi.nav.sdk.NavHost.Navigator;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.common.navigation.core.NavigatorView;
import com.didi.nav.sdk.driver.order.trip.TripContract;

/**
 * Base of the models of the driver order scenes: the host page's navigator they move through, and the scene's
 * view over it (its navigation and map, in the nav SDK's context).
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
            sceneNavigator = new SceneNavigator(getContext());
        }
        return sceneNavigator;
    }
}
