/*
 * Callbacks to reset, update with no argument, an object, a float or an int, and hide with or
 * without an object.
 */
package com.didi.map.sdk.assistant.navi;

public interface NaviHandler {
    void reset();

    void update();

    void update(Object o);

    void update(float f);

    void update(int i);

    void hide(Object o);

    void hide();
}
