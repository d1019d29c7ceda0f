/*
 * The traffic bar as the navigation page drives it: a setting switch, route points for a city,
 * engine traffic results, and 2D/3D switching.
 */
package com.didi.nav.sdk.common.widget.roadcondition;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationTrafficResult;

import java.util.List;

/** The road-condition (traffic) bar of the navigation page. */
public interface RoadConditionsView {

    void setSettingAllow(boolean allow);

    void updatePoints(String city, List<LatLng> points);

    void updateTraffic(NavigationTrafficResult trafficResult);

    void switchTo2D();

    void switchTo3D();
}
