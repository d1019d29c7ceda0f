/* Stand-in for the map-router SDK: scene of sending the passenger off; type 1 is the extended page. */
package com.didichuxing.map.maprouter.sdk.base;

public class SendOffScene extends Scene {
    private final int type;

    public SendOffScene(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
