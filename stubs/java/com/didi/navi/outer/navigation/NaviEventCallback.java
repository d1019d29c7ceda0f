/* Stand-in for the navigation engine's navigation event callback: the engine sends no events here. */
package com.didi.navi.outer.navigation;

public interface NaviEventCallback {
}
