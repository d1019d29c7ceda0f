/*
 * Marker View and Trip interfaces, plus a presenter contract that can stop navigation.
 */
package com.didi.nav.sdk.driver.scene.navigation;

public interface NavigationTripContract {
    public interface View {

    }
    public interface Trip {

    }
    public interface Presenter {
        void stopNavigation();
    }
}
