/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.didi.common.map.model;

public class MapMarker {
}
