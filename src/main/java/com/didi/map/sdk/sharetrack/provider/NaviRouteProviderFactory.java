package com.didi.map.sdk.sharetrack.provider;

import android.content.Context;

import com.didi.map.sdk.sharetrack.core.NaviProviderHolder;

/** The route provider of the navigation, as loaded by {@link NaviProviderHolder}. */
public class NaviRouteProviderFactory {
    public static NaviRouteProvider getProvider(Context context) {
        Object provider = NaviProviderHolder.getInstance(context);
        return provider instanceof NaviRouteProvider ? (NaviRouteProvider) provider : null;
    }
}
