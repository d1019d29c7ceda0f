/* Stand-in for the navigation engine's speed info (current speed and limit): the engine never reports one here. */
package com.didi.navi.core.model;

public class NavSpeedInfo {
}
