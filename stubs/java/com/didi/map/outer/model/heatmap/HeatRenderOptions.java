/* Stand-in for the DiDi map renderer's heat-map render options: handed through to a custom HeatRenderer. */
package com.didi.map.outer.model.heatmap;

public class HeatRenderOptions {
}
