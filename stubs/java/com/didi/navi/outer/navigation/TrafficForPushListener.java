/* Stand-in for the navigation engine's pushed-traffic listener: the engine pushes nothing here. */
package com.didi.navi.outer.navigation;

public interface TrafficForPushListener {
    boolean onTrafficForPush(long id, byte[] data);
}
