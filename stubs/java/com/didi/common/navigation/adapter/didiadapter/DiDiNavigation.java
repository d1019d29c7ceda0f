/* Stand-in for the DiDi navigation adapter of the common map SDK (the vendor navigation engine behind the common navigation contract): navigates nothing. */
package com.didi.common.navigation.adapter.didiadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.delegate.navi.NavigationDelegate;

public class DiDiNavigation implements NavigationDelegate {
    public DiDiNavigation(Context context, Map map) {
    }

    public DiDiNavigation(Context context) {
    }
}
