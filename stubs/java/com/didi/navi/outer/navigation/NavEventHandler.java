/* Stand-in for the navigation engine's event handler: arrival, route result and route message events. */
package com.didi.navi.outer.navigation;

import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.outer.json.NavMessage;

public interface NavEventHandler {
    void onArrived(NavArrivedEventBackInfo arrivedEventBackInfo);

    void onRouteResult(String id, RouteResult result, RouteError error);

    void onMessage(NavMessage message);
}
