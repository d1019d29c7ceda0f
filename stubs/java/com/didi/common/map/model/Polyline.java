/* Stand-in for the common (vendor-neutral) map SDK polyline: a drawn line; nothing is drawn here. */
package com.didi.common.map.model;

public class Polyline {
}
