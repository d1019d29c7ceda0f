package com.didi.nav.sdk.driver.tips;

/** The tip bubble over the order map; a touch on the map hides it. */
public final class TipsManager {

    private static final TipsManager INSTANCE = new TipsManager();

    private boolean showing;

    private TipsManager() {
    }

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    /** The finger left the map while the tip shows: the tip stays until it is tapped. */
    public void onMapTouchUp() {
    }

    public void hide(boolean byUser) {
        showing = false;
    }
}
