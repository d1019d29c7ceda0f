/* Stand-in for the navigation engine's navigation listener type: only a type here. */
package com.didi.navi.outer.navigation;

public interface NaviListener {
}
