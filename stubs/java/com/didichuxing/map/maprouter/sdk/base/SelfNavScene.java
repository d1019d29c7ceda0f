/* Stand-in for the map-router SDK: scene of navigation the driver started himself; type 1 is the light page. */
package com.didichuxing.map.maprouter.sdk.base;

public class SelfNavScene extends Scene {
    private final int type;

    public SelfNavScene(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
