/* Stand-in for the navigation engine's route node: a plain point value. */
package com.didi.navi.core.model.node;

import com.didi.map.core.point.GeoPoint;

public class NavNode {
    public GeoPoint point;
}
