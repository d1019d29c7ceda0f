/* Stand-in for the DiDi map renderer's marker icon type. */
package com.didi.map.outer.model;

public class MarkerIcon {
}
