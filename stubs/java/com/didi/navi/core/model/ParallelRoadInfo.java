/* Stand-in for the navigation engine: a parallel road next to the car (type 1 main/side, 2 bridge up/down,
 * 3/4 side road left/right), whether it shows and the engine's confidence. */
package com.didi.navi.core.model;

public class ParallelRoadInfo {
    private final int roadType;
    private final boolean show;
    private final int confidence;

    public ParallelRoadInfo(int roadType, boolean show, int confidence) {
        this.roadType = roadType;
        this.show = show;
        this.confidence = confidence;
    }

    public int getRoadType() {
        return roadType;
    }

    public boolean isShow() {
        return show;
    }

    public int getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "ParallelRoadInfo{type=" + roadType + ", show=" + show + ", confidence=" + confidence + "}";
    }
}
