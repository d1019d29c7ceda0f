/* Stand-in for the navigation engine's guidance event listener: the engine sends no events here. */
package com.didi.navi.outer.navigation;

public interface NaviEventListener {
    void onClearEvents();

    void onEvent(NaviEvent event);
}
