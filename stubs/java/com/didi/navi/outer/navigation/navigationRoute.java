/* Stand-in for the navigation engine's route being planned: an opaque route handle. */
package com.didi.navi.outer.navigation;

public class navigationRoute {
}
