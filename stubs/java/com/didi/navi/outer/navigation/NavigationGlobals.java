/* Stand-in for the navigation engine's globals: the application context the engine would use. */
package com.didi.navi.outer.navigation;

import android.content.Context;

public class NavigationGlobals {
    public static Context appContext;
}
