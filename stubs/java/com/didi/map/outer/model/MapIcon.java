package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer icon placed by a navigation overlay: opaque here. */
public class MapIcon {
}
