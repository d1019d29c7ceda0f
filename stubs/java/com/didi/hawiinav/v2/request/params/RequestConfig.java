/* Stand-in for the navigation engine's route request config: which map (route service) the request goes to. */
package com.didi.hawiinav.v2.request.params;

public class RequestConfig {
    /** 5: the default route service; 9 and 10: the other map vendors' services. */
    private int mapType = 5;

    public RequestConfig() {
    }

    public RequestConfig(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }
}
