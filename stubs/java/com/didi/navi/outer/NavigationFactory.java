/* Stand-in for the navigation engine factory (new API): hands out the stand-in navigation. */
package com.didi.navi.outer;

import android.content.Context;

import com.didi.navi.outer.navigation.INavigation;

public class NavigationFactory {
    public static INavigation createNavigation(Context context) {
        return new INavigation();
    }
}
