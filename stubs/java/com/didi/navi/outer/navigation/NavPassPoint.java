/* Stand-in for the navigation engine: a pass point of a planned route. */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class NavPassPoint {
    public LatLng point;
}
