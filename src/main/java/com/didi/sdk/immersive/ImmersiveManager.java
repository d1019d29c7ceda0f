package com.didi.sdk.immersive;

import android.app.Activity;

import com.didi.sdk.tools.utils.ImmersiveUtil;

/**
 * Hands pages the status-bar treatment of this device, or null where it has none.
 */
public class ImmersiveManager {

    public interface Immersive {
        void apply(Activity activity);
    }

    private static final ImmersiveManager INSTANCE = new ImmersiveManager();

    public static ImmersiveManager getInstance() {
        return INSTANCE;
    }

    public Immersive getImmersive() {
        if (!ImmersiveUtil.isImmersiveEnabled()) {
            return null;
        }
        return activity -> ImmersiveUtil.setImmersive(activity, true);
    }
}
