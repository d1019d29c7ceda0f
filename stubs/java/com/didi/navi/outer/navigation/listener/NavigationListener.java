/* Stand-in for the navigation engine's guidance callbacks: the engine never guides here. */
package com.didi.navi.outer.navigation.listener;

public interface NavigationListener {
}
