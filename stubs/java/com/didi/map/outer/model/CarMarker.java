/* Stand-in for the DiDi map renderer car (position) marker of a navigator: nothing is drawn here. */
package com.didi.map.outer.model;

public class CarMarker {
}
