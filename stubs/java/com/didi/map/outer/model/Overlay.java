/* Stand-in for the DiDi map renderer: what is drawn over the map (marker, line). */
package com.didi.map.outer.model;

public class Overlay {
}
