/* Stand-in for the one-key share SDK's configuration: keeps the view delegate its share panel is drawn with. */
package com.didi.onekeyshare;

public class ShareConfig {

    /** Draws the SDK's share panel. */
    public interface ViewDelegate {
    }

    private static final ShareConfig CONFIG = new ShareConfig();

    private ViewDelegate viewDelegate;

    public static ShareConfig getConfig() {
        return CONFIG;
    }

    public void setViewDelegate(ViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }
}
