package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer car (position) marker of a navigator: nothing is drawn here. */
public class CarMarker {
}
