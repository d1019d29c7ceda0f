/* Stand-in for the map renderer's named route section: the road name (UTF-16LE bytes) shown over route points startNum..endNum. */
package com.didi.map.base;

public class RouteSectionWithName {
    public int startNum;
    public int endNum;
    public int color;
    public byte[] roadName;
}
