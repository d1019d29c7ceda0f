/* Stand-in for the DiDi map renderer's navigation map projection type: only a type here. */
package com.didi.map.outer.model;

public class MapProjection {
}
