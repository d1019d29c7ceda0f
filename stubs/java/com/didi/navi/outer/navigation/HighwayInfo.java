/* Stand-in for the navigation engine's highway info: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class HighwayInfo {
}
