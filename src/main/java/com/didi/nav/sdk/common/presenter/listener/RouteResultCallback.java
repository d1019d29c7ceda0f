package com.didi.nav.sdk.common.presenter.listener;

import com.didi.navi.outer.navigation.NavRoute;

/** The route a nav presenter planned, or why none came. */
public interface RouteResultCallback {
    void onSuccess(NavRoute route);

    void onFailure(String message);

    void onRetry();
}
