/*
 * A route point with an integer sequence number that starts at 0.
 */
package com.didi.hawiinav.route.data;

public class RouteNode extends RoutePoint {
    public int sequence = 0;
}
