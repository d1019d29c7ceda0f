/*
 * Holds process-wide feedback settings in static fields: an on/off flag that starts false and a
 * region string with a preset default, both behind plain accessors. Setting a language provider
 * also rebuilds the floating view's dynamic menu.
 */
package com.didichuxing.afanty;

import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

import com.didichuxing.afanty.common.FeedbackParams;

public class FeedbackManager {

    private static boolean enabled;

    private static String region = "liaoyuan";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackManager.enabled = enabled;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        FeedbackManager.region = region;
    }

    /**
     * The provider is stored first; then the floating view is torn down and its dynamic items are
     * cleared before the menu is loaded again for the application.
     */
    public static void setLanguageProvider(FeedbackParams.LanguageProvider languageProvider) {
        FeedbackParams.languageProvider = languageProvider;
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }

}
