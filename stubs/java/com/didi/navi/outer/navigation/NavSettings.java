/* Stand-in for the navigation engine's navigation settings: opaque, handed to the navigator. */
package com.didi.navi.outer.navigation;

public class NavSettings {
}
