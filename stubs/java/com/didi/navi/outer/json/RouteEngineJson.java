/* Stand-in for the navigation engine's route engine message: the packed route engine bytes the decoder unpacks in place. */
package com.didi.navi.outer.json;

public class RouteEngineJson {
    public byte[] data;
}
