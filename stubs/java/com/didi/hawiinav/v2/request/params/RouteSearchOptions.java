/* Stand-in for the navigation engine's search options of a reroute or parallel-road search: which map (route service) it asks. */
package com.didi.hawiinav.v2.request.params;

public class RouteSearchOptions {
    private int mapType = 5;

    public int getMapType() {
        return mapType;
    }

    public RouteSearchOptions setMapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    /** The request config these options stand for. */
    public RequestConfig toRequestConfig() {
        return new RequestConfig(mapType);
    }
}
