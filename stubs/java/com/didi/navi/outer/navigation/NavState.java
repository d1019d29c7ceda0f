/* Stand-in for the navigation engine's global navigation state (2 = the engine keeps the map anchor itself). */
package com.didi.navi.outer.navigation;

public class NavState {
    public static int state;
}
