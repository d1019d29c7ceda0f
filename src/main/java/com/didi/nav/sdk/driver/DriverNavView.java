/*
 * View contract for driver screens that exposes the Android context, map view and host navigator.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.NavHost;
import com.didi.nav.sdk.common.BaseView;

public interface DriverNavView<T> extends BaseView<T> {

    Context getContext();

    MapView getMapView();

    NavHost.Navigator getNavigator();
}
