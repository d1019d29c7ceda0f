/* Stand-in for the navigation engine's route info type: only a type here. */
package com.didi.navi.outer.json;

public class RouteInfo {
}
