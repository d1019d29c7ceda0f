/* Stand-in for the DiDi map renderer camera option of a light navigation: opaque here. */
package com.didi.map.outer.model;

public class CameraOption {
}
