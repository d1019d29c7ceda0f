/* Stand-in for the navigation engine's guidance event: the engine sends no events here. */
package com.didi.navi.outer.navigation;

public class NavEventInfo {
}
