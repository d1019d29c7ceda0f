/* Stand-in for the navigation engine's route request handed to a listener: no engine builds one here. */
package com.didi.navi.outer.navigation;

public class NaviRequest {
}
