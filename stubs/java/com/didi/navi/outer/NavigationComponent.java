/* Stand-in for the navigation engine's component contract (a part of the engine a host plugs in): only a type here. */
package com.didi.navi.outer;

public interface NavigationComponent {
}
