package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.MapAnnotations;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;
import com.didi.map.outer.model.LatLng;

@MapAnnotations.Descriptor(name = "InfoWindow")
public final class InfoWindow extends Marker {

    public interface Host {

        boolean isInfoWindowShown();

        void setInfoWindowShown(boolean shown);

        void setInfoWindow(InfoWindow infoWindow);

        InfoWindow getInfoWindow();

        LatLng getPosition();

    }

    public static final class Controller {

        private final Host host;

        private final MapContext mapContext;

        private InfoWindow infoWindow;

        public Controller(MapContext context, Host host) {
            this.mapContext = context;
            this.host = host;
        }

        public void setShown(boolean visible) {
            if (this.infoWindow != null) {
                this.infoWindow.setVisible(visible);
            }
        }

        public InfoWindow getInfoWindow() {
            return this.infoWindow;
        }

        void remove() {
            // removal is posted so it runs after the current handler message
            this.mapContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (Controller.this.infoWindow != null) {
                        if (Controller.this.infoWindow.isAttached()) {
                            Controller.this.mapContext.removeInfoWindow(Controller.this.infoWindow);
                        }
                    }
                }
            });
        }

        public void setInfoWindow(InfoWindow window) {
            if (window != null) {
                if (this.infoWindow != null) {
                    if (this.infoWindow != window) {
                        this.mapContext.removeInfoWindow(this.infoWindow);
                    }
                }
                this.infoWindow = window;
                this.mapContext.addInfoWindow(this.infoWindow);
            } else {
                if (this.infoWindow != null) {
                    this.mapContext.removeInfoWindow(this.infoWindow);
                    this.infoWindow = null;
                }
            }
        }

        public boolean isShown() {
            return this.infoWindow != null && this.infoWindow.isShown();
        }

    }


    public InfoWindow(MapContext mapContext, final Marker.Builder builder) {
        super(mapContext, builder);
    }

}
