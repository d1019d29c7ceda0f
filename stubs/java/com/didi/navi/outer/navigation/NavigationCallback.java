/* Stand-in for the navigation engine's navigation callback: the engine calls nothing here. */
package com.didi.navi.outer.navigation;

public interface NavigationCallback {
}
