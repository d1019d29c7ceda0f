package com.didi.sdk.foundation.map.xmaprouter.base;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;

/** Base of the managers that put markers on the home map: the resources they draw with and the map. */
public abstract class BaseMarkerManager {

    /** Gives the context and the map the markers are drawn on. */
    public interface ResourceProvider {
        Context getContext();

        DidiMap getMap();
    }

    protected ResourceProvider resourceProvider;
    protected DidiMap map;

    public BaseMarkerManager(Context context, ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        this.map = resourceProvider == null ? null : resourceProvider.getMap();
    }
}
