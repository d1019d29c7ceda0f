/* Stand-in for the DiDi map renderer navigation map surface: draws nothing */
package com.didi.map.outer.map;

public class NaviMap {
    public void setAnchor(float x, float y) {
    }

    public void setMapData(byte[] data) {
    }

    public com.didi.map.outer.model.CameraPosition getCameraPosition() {
        return null;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void setGestureListener(GestureListener listener) {
    }

    public interface GestureListener {
        void onGesture();
    }
}
