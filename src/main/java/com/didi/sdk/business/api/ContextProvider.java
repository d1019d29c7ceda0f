package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The app context, for modules that only need a Context.
 */
public class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ContextProviderService.INSTANCE.getAppContext();
    }
}
