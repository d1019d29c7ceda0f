/*
 * Extends a marker with an info window, delegating every InfoWindow.Host call to an
 * InfoWindow.Builder created with this marker as its host.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Meta;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;

@Meta.ClassLabel(name = "Marker&InfoWindow")
public class InfoMarker extends Marker implements InfoWindow.Host {
    private final InfoWindow.Builder infoWindowController;

    public InfoMarker(MapContext mapContext, Builder options) {
        super(mapContext, options);
        infoWindowController = new InfoWindow.Builder(mapContext, this);
    }

    @Override
    protected void onRemove() {
        super.onRemove();
        // Runs after the marker's own removal, so the attached info window is also scheduled for
        // removal rather than left behind.
        infoWindowController.removeLater();
    }

    @Override
    public void setLocked(boolean locked) {
        // Locking maps straight onto info window visibility: true shows it, false hides it.
        infoWindowController.setVisible(locked);
    }

    @Override
    public InfoWindow getInfoWindow() {
        return infoWindowController.getInfoWindow();
    }

    @Override
    public void addInfoWindow(InfoWindow infoWindow) {
        infoWindowController.setInfoWindow(infoWindow);
    }

    @Override
    public boolean isShowing() {
        return infoWindowController.isShowing();
    }
}
