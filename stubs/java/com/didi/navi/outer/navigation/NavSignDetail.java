/* Stand-in for the navigation engine's road sign detail: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class NavSignDetail {
}
