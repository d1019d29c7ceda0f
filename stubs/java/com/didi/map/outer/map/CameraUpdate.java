/* Stand-in for the DiDi map renderer camera move: the camera position it leads to (null = left as is) */
package com.didi.map.outer.map;

import com.didi.map.outer.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
