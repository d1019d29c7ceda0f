package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's guidance event: its type (1 = route event). */
public class NaviEvent {
    public int type;
}
