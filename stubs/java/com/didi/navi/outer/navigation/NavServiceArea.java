/* Stand-in for the navigation engine's service area info: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class NavServiceArea {
}
