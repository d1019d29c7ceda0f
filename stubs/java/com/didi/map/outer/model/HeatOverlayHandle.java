/* Stand-in for the DiDi map renderer's heat-map overlay handle: its id and options. */
package com.didi.map.outer.model;

import com.didi.map.alpha.maps.internal.HeatOverlayControl;

public class HeatOverlayHandle {
    private final HeatOverlayControl control;
    private final String id;
    private final HeatOptions options;

    public HeatOverlayHandle(HeatOverlayControl control, String id, HeatOptions options) {
        this.control = control;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public HeatOptions getOptions() {
        return options;
    }
}
