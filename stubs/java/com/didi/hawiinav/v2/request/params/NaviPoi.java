/* Stand-in for the navigation engine's route-request point (start, end or pass point). */
package com.didi.hawiinav.v2.request.params;

import com.didi.map.outer.model.LatLng;

public class NaviPoi {
    public LatLng point;
    public String uid;
    public String name;
}
