/* Stand-in for the navigation engine's route planner: only the guidance-data version that route requests ask for. */
package com.didi.hawiinav.outer.json;

public final class NavigationPlanner {
    /** Version of the guidance data (navi guide) format the engine reads. */
    public static final String NG_VERSION = "2";

    private NavigationPlanner() {
    }
}
