/* Stand-in for the SWIG wrapper of the native navigation engine's route-point struct: holds the values the engine would fill. */
package com.didi.hawiinav.swig;

public class RGMapRoutePoint_t {
    public int coorIdx;

    public int getCoorIdx() {
        return coorIdx;
    }
}
