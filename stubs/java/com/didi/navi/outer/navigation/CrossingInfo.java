/* Stand-in for the navigation engine: a junction of the route; carries nothing here. */
package com.didi.navi.outer.navigation;

public class CrossingInfo {
}
