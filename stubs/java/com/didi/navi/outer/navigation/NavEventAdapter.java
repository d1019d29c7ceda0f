/* Stand-in for the navigation engine's event adapter: ignores every event; handlers override what they need. */
package com.didi.navi.outer.navigation;

import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.NavMessage;

public class NavEventAdapter implements NavEventHandler {
    @Override
    public void onArrived(NavArrivedEventBackInfo arrivedEventBackInfo) {
    }

    @Override
    public void onRouteResult(String id, RouteResult result, RouteError error) {
    }

    @Override
    public void onMessage(NavMessage message) {
    }
}
