/* Stand-in for the DiDi map renderer's navigation camera update type: only a type here. */
package com.didi.map.outer.map;

public class MapCameraUpdate {
}
