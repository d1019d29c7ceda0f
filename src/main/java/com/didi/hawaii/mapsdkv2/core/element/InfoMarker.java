package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Meta;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;

@Meta.ClassLabel(name = "Marker&InfoWindow")
public class InfoMarker extends Marker implements InfoWindow.Host {
    private final InfoWindow.Controller infoWindowController;

    public InfoMarker(MapContext mapContext, Builder options) {
        super(mapContext, options);
        infoWindowController = new InfoWindow.Controller(mapContext, this);
    }

    @Override
    protected void onRemove() {
        super.onRemove();
        infoWindowController.remove();
    }

    @Override
    public void setInfoWindowShown(boolean shown) {
        infoWindowController.setShown(shown);
    }

    @Override
    public InfoWindow getInfoWindow() {
        return infoWindowController.getInfoWindow();
    }

    @Override
    public void setInfoWindow(InfoWindow infoWindow) {
        infoWindowController.setInfoWindow(infoWindow);
    }

    @Override
    public boolean isInfoWindowShown() {
        return infoWindowController.isShown();
    }
}
