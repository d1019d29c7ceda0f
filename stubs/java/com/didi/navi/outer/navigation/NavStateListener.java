/* Stand-in for the navigation engine's state listener: the engine reports no state here. */
package com.didi.navi.outer.navigation;

public interface NavStateListener {
}
