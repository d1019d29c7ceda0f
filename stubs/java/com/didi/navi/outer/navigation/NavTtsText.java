/* Stand-in for the navigation engine's spoken text: its type (1 = guidance). */
package com.didi.navi.outer.navigation;

public class NavTtsText {
    public int ttsType;
}
