/* Stand-in for the Omega feedback SDK's activator: there is no feedback server here, so no dynamic menu is loaded. */
package com.didichuxing.omega.sdk.feedback;

import android.content.Context;

public final class FeedbackActivator {

    private FeedbackActivator() {
    }

    public static void loadDynamicMenu(Context context) {
    }
}
