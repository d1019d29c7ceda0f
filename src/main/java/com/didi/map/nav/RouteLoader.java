/*
 * Looks up a list of RouteSegment entries by String key.
 */
package com.didi.map.nav;

import java.util.List;

public interface RouteLoader {
    List<RouteSegment> load(String key);
}
