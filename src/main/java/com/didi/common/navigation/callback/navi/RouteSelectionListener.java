/*
 * Gets the selected routes with a fromTo string, or onClear when the selection is cleared.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NaviRoute;

import java.util.ArrayList;

public interface RouteSelectionListener
{
	void onSelect(ArrayList<NaviRoute> routes, String fromTo);

	void onClear();
}
