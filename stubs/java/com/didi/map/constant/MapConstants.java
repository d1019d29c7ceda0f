/* Stand-in for the map SDK's constants: the route (order-route) service urls of the map types; the net layer maps their host to the local server. */
package com.didi.map.constant;

public final class MapConstants {
    /** Route service of the default map (type 5). */
    public static final String MAP_URL_DEFAULT = "https://api.map.example/navi/v1/driver/orderroute/";
    /** Route service of map type 10. */
    public static final String MAP_URL_B = "https://api.map.example/navi/v1/driver/orderroute/b/";
    /** Route service of map type 9. */
    public static final String MAP_URL_C = "https://api.map.example/navi/v1/driver/orderroute/c/";

    private MapConstants() {
    }
}
