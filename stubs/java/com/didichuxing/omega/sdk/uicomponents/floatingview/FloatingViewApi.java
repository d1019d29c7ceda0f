/* Stand-in for the Omega feedback SDK's floating feedback button: no floating view is shown here, so there is nothing to remove. */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

public final class FloatingViewApi {

    private FloatingViewApi() {
    }

    public static void uninit() {
    }
}
