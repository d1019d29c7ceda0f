/* Stand-in for the navigation engine's raw data callback: the engine hands over no data here. */
package com.didi.navi.outer.navigation;

public interface NaviDataCallback {
    boolean onNaviData(long id, byte[] out);
}
