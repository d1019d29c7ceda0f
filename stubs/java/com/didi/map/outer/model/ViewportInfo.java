package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer viewport of a navigation overlay: opaque here. */
public class ViewportInfo {
}
