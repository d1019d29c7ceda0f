/* Stand-in for the map SDK's heat-overlay delegate contract (implemented by the renderer adapter): the calls it takes. */
package com.didi.map.alpha.maps.internal;

import com.didi.map.outer.model.HeatOptions;
import com.didi.map.outer.model.HeatOverlayHandle;
import com.didi.map.outer.model.HeatPoint;

import java.util.List;

public interface IHeatOverlayDelegate {
    HeatOverlayHandle addHeatOverlay(HeatOptions options, HeatOverlayControl control);

    void updateData(List<HeatPoint> heatPoints);

    void updateData(String id, List<HeatPoint> heatPoints);

    void remove(String id);
}
