/* Stand-in for Prism (UI-event recording for analytics): keeps its settings; no events are recorded or sent. */
package com.xiaojuchefu.prism.tool;

import android.app.Application;

public final class Prism {
    private static String packageName;
    private static String omegaHost;
    private static Application application;

    private Prism() {
    }

    public static void setPackageName(String packageName) {
        Prism.packageName = packageName;
    }

    public static void setOmegaHost(String omegaHost) {
        Prism.omegaHost = omegaHost;
    }

    public static void init(Application application) {
        Prism.application = application;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    public static Application getApplication() {
        return application;
    }
}
