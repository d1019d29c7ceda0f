/*
 * Display surface that a navigation implementation drives. Each screen element has a hide method,
 * and speed, eta, route and distance also take a raw value, a text and a visibility flag. The turn
 * arrow takes only a visibility flag, while the remaining items, compass, destination, lane info,
 * road name, traffic and zoom can only be hidden. Only the contract is declared here, so whether a
 * raw setter also changes the text is up to each implementer.
 */
package com.didi.common.navigation.callback.navi;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.GuidanceInfo;
import com.didi.common.navigation.data.RouteData;
import com.didi.common.navigation.data.RouteInfo;

public interface NavigationUi
{

	void hideSpeed();

	void setSpeed(int metersPerSecond);

	void setSpeedText(String text);

	void setSpeedVisible(boolean visible);

	void hideRouteStrip();

	void hideEta();

	void setEta(int seconds);

	void setEtaText(String text);

	void setEtaVisible(boolean visible);

	void hideTurnArrow();

	void setTurnArrowVisible(boolean visible);

	void clearRoute();

	void setRouteStyle(int type);

	void setRouteSegments(int totalDistance, long[] segments);

	void setRouteInfo(RouteInfo routeInfo);

	void setRouteDetail(GuidanceInfo detail);

	void setRouteTitle(String title);

	void setRouteColor(String colorText, int colorVal);

	void setRouteIcon(String uriString, Drawable drawable);

	void setRouteData(String dataName, RouteData data);

	void setRouteVisible(boolean visible);

	void setRouteFlags(boolean icon, boolean color);

	void hideDistance();

	void setDistance(int distance);

	void setDistanceText(String distance);

	void setDistanceIcon(String uriString, Drawable drawable);

	void setDistanceVisible(boolean visible);

	void hideRemaining();

	void onSetDistanceToNextEvent(int running);

	void hideCompass();

	void hideDestination();

	void hideLaneInfo();

	void hideRoadName();

	void hideTraffic();

	void hideZoom();

}
