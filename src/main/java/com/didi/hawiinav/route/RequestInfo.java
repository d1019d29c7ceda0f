/*
 * Holds a request's scene as an int, zero until setScene runs.
 */
package com.didi.hawiinav.route;

public class RequestInfo {
    private int scene;

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getScene() {
        return scene;
    }
}
