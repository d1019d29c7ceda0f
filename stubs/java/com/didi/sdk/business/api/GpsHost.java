/* Stand-in for the GPS/location SDK: hands on the newest fix that Android's LocationManager reports (WGS84), and each new fix to the DiDi location SDK (DIDILocationManager) and its listeners; with no device here, runs and tests set it through Robolectric's ShadowLocationManager. */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

class GpsHost {

    /** Android's fixes are WGS84. */
    static final int COORDINATE_TYPE_WGS84 = 0;

    private static LocationManager sLocationManager;

    /** Android's fixes as the DiDi location SDK's own. */
    private static final LocationListener HAND_ON = fix -> DIDILocationManager.getInstance().deliverLocation(
            new DIDILocation(fix.getLatitude(), fix.getLongitude(), fix.getBearing(), fix.getAccuracy()));

    static final class Fix {
        double lat;
        double lng;
        int coordinateType;
    }

    static void start(Context context) {
        sLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : sLocationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                sLocationManager.requestLocationUpdates(provider, 1000L, 0f, HAND_ON, Looper.getMainLooper());
            }
        }
    }

    static Fix lastFix() {
        if (sLocationManager == null) {
            return null;
        }
        android.location.Location newest = null;
        for (String provider : sLocationManager.getProviders(true)) {
            android.location.Location location = sLocationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return null;
        }
        Fix fix = new Fix();
        fix.lat = newest.getLatitude();
        fix.lng = newest.getLongitude();
        fix.coordinateType = COORDINATE_TYPE_WGS84;
        return fix;
    }
}
