/* Stand-in for the SWIG wrapper of the native navigation engine's lane struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

import java.math.BigInteger;

public class RGDILane_t {
    public String flag;
    public String arrow;
    public String property;
    public int emptyCount;
    public BigInteger linkId = BigInteger.ZERO;
    private final RGMapRoutePoint_t targetPos = new RGMapRoutePoint_t();

    public RGMapRoutePoint_t getTargetPos() {
        return targetPos;
    }

    public String getFlag() {
        return flag;
    }

    public String getArrow() {
        return arrow;
    }

    public String getProperty() {
        return property;
    }

    public int getEmptyCount() {
        return emptyCount;
    }

    public BigInteger getLinkId() {
        return linkId;
    }
}
