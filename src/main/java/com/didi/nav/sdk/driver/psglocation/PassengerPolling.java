/*
 * Base class for polling passenger locations. The constructor wires a PassengerLocationManager to
 * two anonymous adapters. The source adapter calls the subclass's passengers() on each poll and
 * widens the list. The callback adapter keeps only results of the subclass's kind T and passes
 * them to deliver. Subclasses drive the manager through the protected field.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

/** Polls the locations of an order page's passengers (of one kind) through the {@link PassengerLocationManager}. */
abstract class PassengerPolling<T extends PassengerInfo> {

    protected final PassengerLocationManager manager;

    PassengerPolling(Context context, final Class<T> kind) {
        manager = new PassengerLocationManager(context);
        // The source is asked on each poll, so a list that changes between polls is picked up.
        manager.setPassengerSource(new PassengerLocationApi.PassengerSource() {
            @Override
            public List<PassengerInfo> getPassengers() {
                List<T> passengers = passengers();
                return passengers == null ? null : new ArrayList<PassengerInfo>(passengers);
            }
        });
        manager.setCallback(new PassengerLocationApi.LocationCallback() {
            @Override
            public void onLocations(List<PassengerInfo> locations) {
                // A null result is dropped without calling deliver, but an empty one still
                // delivers an empty list.
                if (locations == null) {
                    return;
                }
                List<T> located = new ArrayList<>();
                for (PassengerInfo info : locations) {
                    // Results of other PassengerInfo types are skipped. For example, with kind
                    // PassengerRoute and results [route, passenger, route], deliver gets the two
                    // routes.
                    if (kind.isInstance(info)) {
                        located.add(kind.cast(info));
                    }
                }
                deliver(located);
            }
        });
    }

    /** The passengers to locate now. */
    protected abstract List<T> passengers();

    /** Their locations came (on the main thread). */
    protected abstract void deliver(List<T> located);
}
