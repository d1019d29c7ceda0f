/*
 * A Marker subtype used as an info window, plus a Builder that tracks at most one current window
 * for a Host and keeps the MapContext in step with it. setInfoWindow swaps or clears the tracked
 * window through the context's add and remove calls. setVisible and isShowing forward to the
 * tracked window, and removeLater moves the removal onto the context's handler.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.MapAnnotations;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.overlay.Marker;
import com.didi.map.outer.model.LatLng;

@MapAnnotations.Descriptor(name = "InfoWindow")
public final class InfoWindow extends Marker {

    /**
     * The contract for the object a window is shown for: its position, whether it is showing, its
     * lock flag and its attached window.
     */
    public interface Host {

        boolean isShowing();

        void setLocked(boolean locked);

        void addInfoWindow(InfoWindow infoWindow);

        InfoWindow getInfoWindow();

        LatLng getPosition();

    }

    public static final class Builder {

        private final Host host;

        private final MapContext mapContext;

        private InfoWindow infoWindow;

        public Builder(MapContext context, Host host) {
            this.mapContext = context;
            this.host = host;
        }

        public void setVisible(boolean visible) {
            if (this.infoWindow != null) {
                this.infoWindow.setVisible(visible);
            }
        }

        public InfoWindow getInfoWindow() {
            return this.infoWindow;
        }

        /**
         * The tracked window and its attached state are read when the runnable runs, not when it
         * is posted, so a window that was replaced or detached in between is handled by that later
         * check.
         */
        void removeLater() {
            // removal is posted so it runs after the current handler message
            this.mapContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (Builder.this.infoWindow != null) {
                        if (Builder.this.infoWindow.isAttached()) {
                            Builder.this.mapContext.removeInfoWindow(Builder.this.infoWindow);
                        }
                    }
                }
            });
        }

        /**
         * Passing the window that is already tracked skips the removal but still calls
         * addInfoWindow again. Passing a different window removes the old one first. Passing null
         * removes and forgets the current window, and does nothing if none is tracked.
         */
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

        public boolean isShowing() {
            return this.infoWindow != null && this.infoWindow.isShown();
        }

    }


    public InfoWindow(MapContext mapContext, final Marker.Builder builder) {
        super(mapContext, builder);
    }

}
