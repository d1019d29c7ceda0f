/* Stand-in for the navigation engine's JSON params: opaque, handed to the navigator. */
package com.didi.navi.outer.json;

public class NaviJsonParams {
}
