/* Stand-in for the navigation engine's NavParams: opaque settings handed to the navigator. */
package com.didi.map.navi.callback;

public class NavParams {
}
