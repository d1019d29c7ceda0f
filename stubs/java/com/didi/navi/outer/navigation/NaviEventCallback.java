package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's navigation event callback: the engine sends no events here. */
public interface NaviEventCallback {
}
