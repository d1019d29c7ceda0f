/* Stand-in for the map SDK's Apollo (remote toggle) switches of the navigation: no toggle server here, so every switch is off. */
package com.didi.map;

public final class MapApolloHawaii {
    private MapApolloHawaii() {
    }

    /** Whether routes come with the names of the roads crossing them (fishbone road names). */
    public static boolean isOpenFbRoadName() {
        return false;
    }
}
