/*
 * Base route presenter: it gets the map context and map view from the NavHost given at
 * construction, keeps the view passed to setView, and leaves building a typed result to
 * subclasses.
 */
package com.didi.nav.sdk.driver.order.route;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.host.NavHost;

public abstract class AbstractRouteController<T> implements RouteContract.Presenter<RouteContract.RouteView> {

    private NavHost navHost;
    /**
     * Null until setView is called, so subclasses reading it must not run before then.
     */
    protected RouteContract.RouteView view;

    public AbstractRouteController(NavHost navHost){
        this.navHost = navHost;
    }

    @Override
    public Context getContext(){
        return navHost.getMapContext();
    }

    @Override
    public MapView getMapView(){
        return navHost.getMapView();
    }

    @Override
    public void setView(RouteContract.RouteView view) {
        this.view = view;
    }

    @Override
    public NavHost getHost() {
        return navHost;
    }

    /** Supplied by subclasses. **/
    protected abstract T createResult();
}
