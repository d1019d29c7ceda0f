/* Stand-in for the navigation engine's highlighted guidance text: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class HighlightTextInfo {
}
