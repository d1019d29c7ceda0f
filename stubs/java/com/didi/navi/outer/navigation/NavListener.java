package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation listener: no engine calls it here. */
public interface NavListener {
}
