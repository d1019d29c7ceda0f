/* Stand-in for the vendor-less navigation adapter of the common map SDK: navigates nothing */
package com.didi.common.navigation.adapter.emptyadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.delegate.navi.NavigationDelegate;

public class EmptyNavigation implements NavigationDelegate {
    public EmptyNavigation(Context context, Map map) {
    }
}
