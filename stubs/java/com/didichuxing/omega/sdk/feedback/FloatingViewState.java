/* Stand-in for the Omega feedback SDK's floating-view state: no floating view runs here, so there are no dynamic menu items to clear. */
package com.didichuxing.omega.sdk.feedback;

public final class FloatingViewState {
    private static final FloatingViewState INSTANCE = new FloatingViewState();

    private FloatingViewState() {
    }

    public static FloatingViewState getInstance() {
        return INSTANCE;
    }

    public void clearDynamicMenuItem() {
    }
}
