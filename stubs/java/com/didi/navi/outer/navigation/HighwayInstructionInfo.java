/* Stand-in for the navigation engine's highway instruction: the engine shows none here. */
package com.didi.navi.outer.navigation;

public class HighwayInstructionInfo {
}
