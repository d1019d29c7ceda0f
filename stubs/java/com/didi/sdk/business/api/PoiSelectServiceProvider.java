/* Stand-in for the map POI picker UI: no map picker here, the request is only logged. */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

public class PoiSelectServiceProvider {

    private static final PoiSelectServiceProvider INSTANCE = new PoiSelectServiceProvider();

    public static PoiSelectServiceProvider getInstance() {
        return INSTANCE;
    }

    public void selectPoi(FragmentActivity activity, int type, String title, Object poi, Object callback, String from, boolean showMap) {
        LogServiceProvider.getInstance().info("poiselect: picker not available");
    }
}
