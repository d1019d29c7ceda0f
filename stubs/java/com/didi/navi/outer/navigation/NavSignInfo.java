/* Stand-in for the navigation engine's road sign: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class NavSignInfo {
}
