/*
 * Receives each RouteUpdateData sent to this listener.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.RouteUpdateData;

public interface RouteUpdateListener
{
	void onRouteUpdate(RouteUpdateData routes);
}
