/* Stand-in for the navigation engine's route search callback. */
package com.didi.navi.outer.navigation.search;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public interface RouteSearchCallback {
    void onStart();

    void onResult(ArrayList<NavRoute> routes, String error);

    void onFinish();
}
