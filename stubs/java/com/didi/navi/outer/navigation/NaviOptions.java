/* Stand-in for the navigation engine's navigation options type: only a type here. */
package com.didi.navi.outer.navigation;

public class NaviOptions {
}
