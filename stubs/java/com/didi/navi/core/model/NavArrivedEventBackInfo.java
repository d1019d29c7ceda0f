/* Stand-in for the navigation engine's arrival event payload: the engine never arrives here, so it carries nothing. */
package com.didi.navi.core.model;

public class NavArrivedEventBackInfo {
}
