/* Stand-in for the navigation engine's route search callback. */
package com.didi.navi.outer.navigation;

import java.util.ArrayList;

public interface RouteSearch {

    interface Callback {
        void onResult(ArrayList<NavRoute> routes, String message);

        void onRefresh();

        void onCancel();
    }
}
