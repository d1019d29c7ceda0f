/* Stand-in for the navigation engine's navigation status type. */
package com.didi.navi.outer.navigation;

public enum NavigationStatus {
}
