package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's road sign: the engine shows none here. */
public class NavSignInfo {
}
