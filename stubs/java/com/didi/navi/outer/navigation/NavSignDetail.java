package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's road sign detail: the engine shows none here. */
public class NavSignDetail {
}
