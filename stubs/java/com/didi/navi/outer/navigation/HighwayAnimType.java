/* Stand-in for the navigation engine's highway animation type: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class HighwayAnimType {
}
