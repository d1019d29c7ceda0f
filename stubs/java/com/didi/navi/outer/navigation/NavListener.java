/* Stand-in for the navigation engine's navigation listener: no engine calls it here. */
package com.didi.navi.outer.navigation;

public interface NavListener {
}
