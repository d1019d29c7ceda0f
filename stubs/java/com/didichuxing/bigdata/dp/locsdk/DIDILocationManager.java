/* Stand-in for the DiDi location SDK (GPS): no positioning runs here; fixes come in through deliverLocation
 * (Android's fixes from GpsHost, or a test's GPS), are kept as the last/recent locations and passed to the registered listeners. */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DIDILocationManager {
    private static final int MAX_RECENT = 50;
    private static final DIDILocationManager INSTANCE = new DIDILocationManager();

    private final Map<DIDILocationListener, DIDILocationUpdateOption> listeners = new ConcurrentHashMap<>();
    private final LinkedList<DIDILocation> recent = new LinkedList<>();

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance() {
        return INSTANCE;
    }

    public static DIDILocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized DIDILocation getLastKnownLocation() {
        return recent.peekFirst();
    }

    /** The latest {@code count} fixes, newest first. */
    public synchronized List<DIDILocation> getRecentLocations(int count) {
        return new ArrayList<>(recent.subList(0, Math.min(Math.max(count, 0), recent.size())));
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    public void requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (listener != null) {
            listeners.put(listener, option == null ? getDefaultLocationUpdateOption() : option);
        }
    }

    public void removeLocationUpdateListener(DIDILocationListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void removeLocationUpdates(DIDILocationListener listener) {
        removeLocationUpdateListener(listener);
    }

    /** A new fix from the positioning host. */
    public void deliverLocation(DIDILocation location) {
        synchronized (this) {
            recent.addFirst(location);
            if (recent.size() > MAX_RECENT) {
                recent.removeLast();
            }
        }
        for (DIDILocationListener listener : listeners.keySet()) {
            listener.onLocationChanged(location);
        }
    }
}
