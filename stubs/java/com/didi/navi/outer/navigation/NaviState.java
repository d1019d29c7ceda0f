/* Stand-in for the navigation engine's navigation state type: only a type here. */
package com.didi.navi.outer.navigation;

public class NaviState {
}
