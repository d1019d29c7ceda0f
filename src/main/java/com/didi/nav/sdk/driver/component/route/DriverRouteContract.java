package com.didi.nav.sdk.driver.component.route;

/** Contract of the driver's route component. */
public interface DriverRouteContract {

    interface View {
        void setOverlay(Object overlay);
    }

    interface Model {
    }

    interface Overlay {
    }
}
