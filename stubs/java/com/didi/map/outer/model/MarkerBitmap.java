/* Stand-in for the DiDi map renderer car marker icon set: opaque here. */
package com.didi.map.outer.model;

public class MarkerBitmap {
}
