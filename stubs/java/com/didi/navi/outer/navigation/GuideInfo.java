/* Stand-in for the navigation engine's guidance info shown on the nav panel: the engine never gives one here. */
package com.didi.navi.outer.navigation;

public class GuideInfo {
}
