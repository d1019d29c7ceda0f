/* Stand-in for the DiDi map renderer: an element drawn on the map (marker, line) that nav code passes around. */
package com.didi.map.outer.model;

public interface MapElement {
}
