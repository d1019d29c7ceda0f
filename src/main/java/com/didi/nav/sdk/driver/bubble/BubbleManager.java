package com.didi.nav.sdk.driver.bubble;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** The tip bubble over the order map: shown while there is one, hidden by taps on the map. */
public final class BubbleManager {

    private static final BubbleManager INSTANCE = new BubbleManager();

    private String bubbleText;
    private boolean showing;

    private BubbleManager() {
    }

    public static BubbleManager getInstance() {
        return INSTANCE;
    }

    public boolean hasBubble() {
        return bubbleText != null && !bubbleText.isEmpty();
    }

    public boolean isShowing() {
        return showing;
    }

    public void showBubble() {
        showing = hasBubble();
    }

    public void hide(boolean byUser) {
        showing = false;
    }

    /** The map was let go while the bubble shows: it stays. */
    public void onMapTouchUp() {
    }

    public void reportClick(String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("bubble", showing);
        OmegaTracker.getInstance().trackEvent("map_nav_report_click", params);
    }

    public void release() {
        showing = false;
        bubbleText = null;
    }
}
