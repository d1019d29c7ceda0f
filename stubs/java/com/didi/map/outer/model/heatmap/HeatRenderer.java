/* Stand-in for the DiDi map renderer's heat-map renderer contract: a custom kernel and tile renderer an app may supply. */
package com.didi.map.outer.model.heatmap;

import com.didi.map.outer.model.WeightedPixel;

import java.util.List;

public interface HeatRenderer {
    float[] createKernel(int radius);

    int[] render(List<WeightedPixel> points, float[] kernel, int radius, int tileSize, HeatRenderOptions options);
}
