package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's highway instruction: the engine shows none here. */
public class HighwayInstructionInfo {
}
