package com.didi.hawiinav.route;

/** A junction enlargement image of a route: where to fetch it and which route point it belongs to. */
public class EnlargeMapItem {
    public String url;
    public long routeId;
    public int index;
    public int version;
}
