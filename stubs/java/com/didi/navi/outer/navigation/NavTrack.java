/* Stand-in for the navigation engine's track (driven path) type: only a type here. */
package com.didi.navi.outer.navigation;

public class NavTrack {
}
