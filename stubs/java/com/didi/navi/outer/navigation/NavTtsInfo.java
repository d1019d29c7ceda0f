/* Stand-in for the navigation engine's voice text: what the engine would have said. */
package com.didi.navi.outer.navigation;

public class NavTtsInfo {
    public int type;
    public String text;
    public int priority;
    public String traceInfo;
    public String extra;
}
