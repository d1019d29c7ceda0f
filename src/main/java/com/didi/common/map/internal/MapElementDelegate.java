/*
 * Marker interface with no members; implementers need to provide no methods.
 */
package com.didi.common.map.internal;

public interface MapElementDelegate {
}
