/* Stand-in for the DiDi map renderer's extended map: a DidiMap that would tell a listener after each redraw; nothing redraws here. */
package com.didi.map.outer.map;

public class DidiMapExt extends DidiMap {

    public interface OnMapUpdateListener {
        void onMapUpdate();
    }

    public void setOnMapUpdateListener(OnMapUpdateListener listener) {
    }
}
