/* Stand-in for the DiDi map renderer viewport of a navigation overlay: opaque here. */
package com.didi.map.outer.model;

public class ViewportInfo {
}
