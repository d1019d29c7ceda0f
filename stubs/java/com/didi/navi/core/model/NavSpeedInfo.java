/* Stand-in for the navigation engine's speed info (current speed and limit): the engine never reports one here. */
package com.didi.navi.core.model;

public class NavSpeedInfo {

    public int getGpsSpeed() {
        return 0;
    }

    public int getSpeedIconKind() {
        return 0;
    }

    public int getAverageSpeed() {
        return 0;
    }

    public int getRemanenDistance() {
        return 0;
    }

    public int getAverSpeedIconKind() {
        return 0;
    }
}
