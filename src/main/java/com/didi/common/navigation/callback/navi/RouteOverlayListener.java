/*
 * Route overlay callbacks. onAdd and onRemove carry the affected NaviRoute list and a callout
 * string, and the other four take no data.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NaviRoute;

import java.util.ArrayList;

public interface RouteOverlayListener
{
	void onClear();

	void onAdd(ArrayList<NaviRoute> routes, String callout);

	void onReset();

	void onRemove(ArrayList<NaviRoute> routes, String callout);

	void onShow();

	void onHide();
}
