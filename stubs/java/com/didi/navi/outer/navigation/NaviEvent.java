/* Stand-in for the navigation engine's guidance event: its type (1 = route event). */
package com.didi.navi.outer.navigation;

public class NaviEvent {
    public int type;
}
