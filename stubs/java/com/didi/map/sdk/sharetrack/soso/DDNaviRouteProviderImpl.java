/* Stand-in for the DiDi navigation engine's route provider: the engine holds no routes here. */
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import com.didi.navi.outer.navigation.NavRoute;

import java.util.ArrayList;

public class DDNaviRouteProviderImpl implements com.didi.map.sdk.sharetrack.core.NaviRouteProvider,
        com.didi.map.sdk.sharetrack.provider.NaviRouteProvider {
    public DDNaviRouteProviderImpl(Context context) {
    }

    public ArrayList<NavRoute> getCurrentRoutes(String orderId) {
        return null;
    }
}
