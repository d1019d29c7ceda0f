package com.didi.navi.outer.navigation;

/* Stand-in for the navigation engine's highlighted guidance text: the engine shows none here. */
public class HighlightTextInfo {
}
