package com.didi.nav.sdk.common.navigation;

import android.content.Context;

/**
 * Base class for navigation views; keeps the context and the attached callback.
 */
public abstract class AbstractNavigationView implements NavigationView.NavigationViewListener {

    protected final Context context;
    /**
     * Stays null until setCallback runs; each later call replaces the previous callback.
     */
    protected NavigationView.NavigationViewCallback viewCallback;

    public AbstractNavigationView(Context context) {
        this.context = context;
    }



    @Override
    public void setCallback(NavigationView.NavigationViewCallback callback) {
        this.viewCallback = callback;
    }


}
