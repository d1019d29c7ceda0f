/* Stand-in for the navigation engine's navigation status type: only a type here. */
package com.didi.navi.outer.navigation;

public class navStatus {
}
