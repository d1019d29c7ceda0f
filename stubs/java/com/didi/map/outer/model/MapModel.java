/* Stand-in for the DiDi map renderer's 3D model element type. */
package com.didi.map.outer.model;

public class MapModel {
}
