package com.didi.nav.sdk.common;

import com.didi.map.outer.map.DidiMap;

/** What the route view needs from a navigation session: the engine navigator, the map and the bottom margin. */
public class NavViewConfig {

    private Object navigator;
    private DidiMap map;
    private int bottomMargin;

    public void setNavigator(Object navigator) {
        this.navigator = navigator;
    }

    public void setMap(DidiMap map) {
        this.map = map;
    }

    public DidiMap getMap() {
        return map;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
