/*
 * NaviHandler implementation that keeps the assistant config and listener passed at construction;
 * every reset, update and hide overload has an empty body, so calls have no effect.
 */
package com.didi.map.sdk.assistant.navi;

import com.didi.map.sdk.assistant.AssistantConfig;
import com.didi.map.sdk.assistant.AssistantListener;

public class NaviDelegate implements NaviHandler {
    /**
     * Package-private, so only classes in this package can create it.
     */
    NaviDelegate(AssistantConfig config, AssistantListener listener) {
        this.config = config;
        this.listener = listener;
    }

    AssistantConfig config;
    AssistantListener listener;

    @Override
    public void reset() {

    }

    @Override
    public void update() {
    }

    @Override
    public void update(Object o) {

    }

    @Override
    public void update(float f) {

    }

    @Override
    public void update(int i) {

    }

    @Override
    public void hide(Object o) {
    }

    @Override
    public void hide() {
    }
}
