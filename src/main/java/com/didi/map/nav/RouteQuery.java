/*
 * Public source, key, tag and version fields passed to RouteRequester.requestRoute.
 */
package com.didi.map.nav;

public class RouteQuery {

    public String source;
    public String key;
    public String tag;
    public long version;
}
