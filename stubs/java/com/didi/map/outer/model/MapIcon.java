/* Stand-in for the DiDi map renderer icon placed by a navigation overlay: opaque here. */
package com.didi.map.outer.model;

public class MapIcon {
}
