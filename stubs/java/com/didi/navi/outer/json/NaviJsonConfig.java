/* Stand-in for the navigation engine's JSON config: opaque, handed to the navigator. */
package com.didi.navi.outer.json;

public class NaviJsonConfig {
}
