/* Stand-in for the navigation engine's navigation resources config: opaque, handed to the navigator. */
package com.didi.navi.outer.navigation;

public class NavConfig {
}
