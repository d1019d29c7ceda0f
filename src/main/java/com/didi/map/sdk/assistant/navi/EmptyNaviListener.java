/*
 * No-op NaviListener: the show, hide, reset, start and stop callbacks all have empty bodies.
 */
package com.didi.map.sdk.assistant.navi;

public class EmptyNaviListener implements NaviListener {
    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
