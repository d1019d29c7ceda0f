/*
 * Empty View, Trip and Presenter marker interfaces for the basic trip scene.
 */
package com.didi.nav.sdk.driver.scene.basic;

public interface BasicTripContract {
    public interface View {

    }
    public interface Trip {

    }
    public interface Presenter {

    }
}
