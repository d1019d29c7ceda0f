package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's raw data callback: the engine hands over no data here. */
public interface NaviDataCallback {
    boolean onNaviData(long id, byte[] out);
}
