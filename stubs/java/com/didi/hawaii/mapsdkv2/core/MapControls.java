/* Stand-in for the map view's on-screen controls (zoom buttons, compass): keeps the UI settings and which controls would be shown; no views here. */
package com.didi.hawaii.mapsdkv2.core;

public class MapControls {
    private final UiSettings uiSettings = new UiSettings();
    private boolean zoomControlsShown = true;
    private boolean compassShown = true;

    /** The UI settings of the map. */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsShown = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassShown = enabled;
    }
}
