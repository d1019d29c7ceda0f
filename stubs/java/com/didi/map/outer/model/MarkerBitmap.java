package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer car marker icon set: opaque here. */
public class MarkerBitmap {
}
