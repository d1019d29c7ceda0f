/*
 * Empty View, Trip and Presenter marker interfaces for the simple trip scene.
 */
package com.didi.nav.sdk.driver.scene.simple;

public interface SimpleTripContract {
    public interface View {

    }
    public interface Trip {

    }
    public interface Presenter {

    }
}
