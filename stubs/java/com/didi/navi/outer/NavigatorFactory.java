/* Stand-in for the navigation engine's navigator factory: hands out the stand-in navigator. */
package com.didi.navi.outer;

import android.content.Context;

import com.didi.map.navi.Navigator;

public class NavigatorFactory {
    public static Navigator create(Context context) {
        return new Navigator();
    }
}
