/* Stand-in for the DiDi map renderer UI settings: nothing to show here */
package com.didi.map.outer.map;

public class UiSettings {
    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }
}
