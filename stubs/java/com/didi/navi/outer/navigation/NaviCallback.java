/* Stand-in for the navigation engine's guidance callback: the engine never calls back here. */
package com.didi.navi.outer.navigation;

public interface NaviCallback {
}
