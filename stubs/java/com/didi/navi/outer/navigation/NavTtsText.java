package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's spoken text: its type (1 = guidance). */
public class NavTtsText {
    public int ttsType;
}
