/*
 * Marker interface with no members in the model package, distinct from the internal one.
 */
package com.didi.common.map.model;

public interface MapElement {
}
