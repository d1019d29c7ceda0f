/* Stand-in for the navigation engine's lane info: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class NavLaneInfo {
}
