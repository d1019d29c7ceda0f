package com.didi.map.outer.model;

/* Stand-in for the DiDi map renderer camera option of a light navigation: opaque here. */
public class CameraOption {
}
