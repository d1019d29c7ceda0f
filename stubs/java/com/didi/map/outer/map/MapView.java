/* Stand-in for the DiDi map renderer map view: an empty frame holding one DidiMap */
package com.didi.map.outer.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final DidiMap map = new DidiMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DidiMap getMap() {
        return map;
    }

    /** The renderer hands over the map controller once the map is ready; nothing is drawn here. */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new MapController());
        callback.onMapReady(map);
    }
}
