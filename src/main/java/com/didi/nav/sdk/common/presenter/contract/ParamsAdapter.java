/*
 * Declares what the page calls on the navigation presenter: starting guidance from a route or a
 * type, changing view modes through NavigationAdapter.ViewMode, north-up mode, stopping, map
 * visibility and the road-condition setting. ViewModeCallback and ConfigListener are single-method
 * hooks, and Overlay declares nothing.
 */
package com.didi.nav.sdk.common.presenter.contract;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.NavigationRoute;

/** What the navigation presenter offers the page: start/stop guidance, view modes and map visibility. */
public interface ParamsAdapter {

    interface ViewModeCallback {
        void onViewModeSet();
    }

    interface ConfigListener {
        NavigationConfig getConfig();
    }

    interface Overlay {
    }

    void setLineMarginBottom(int bottom);

    boolean startNav(NavigationRoute route);

    boolean startNavForType(int type);

    void setNavigationModel(NavigationAdapter.ViewMode viewMode);

    void changeToFullNav(NavigationAdapter.ViewMode viewMode);

    void setIsNorthMode(boolean northMode);

    void stopNav();

    void stopSDKNav();

    void onMapVisibility(boolean visible);

    void setRoadConditionsSettingAllow(boolean allow);
}
