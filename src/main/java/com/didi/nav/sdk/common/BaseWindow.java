package com.didi.nav.sdk.common;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Base of the navigation window: the context and the state of the panels over the map
 * (MJO panel, main/side-road switch, voice assistant card).
 */
public abstract class BaseWindow {

    protected Context context;

    private boolean mjoVisible;
    private boolean roadSwitchVisible;
    private boolean voiceAssistShowing;

    /** Hook: a window with map settings applies them after the view mode changed. */
    protected void applyMapSettings() {
    }

    /** Hook: a window with sub views (settings, report) closes them. */
    protected void closeSubViews() {
    }

    protected void dismissVoiceAssist() {
        voiceAssistShowing = false;
    }

    protected boolean isNightMode() {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    protected void setMjoVisible(boolean visible) {
        mjoVisible = visible;
    }

    protected void setRoadSwitchVisible(boolean visible) {
        roadSwitchVisible = visible;
    }

    protected void setVoiceAssistShowing(boolean showing) {
        voiceAssistShowing = showing;
    }
}
