/* Stand-in for the GPS/location SDK: it starts without a device, so no fix is ever reported. */
package com.didi.sdk.business.api;

import android.content.Context;

class GpsHost {

    static final class Fix {
        double lat;
        double lng;
        int coordinateType;
    }

    static void start(Context context) {
    }

    static Fix lastFix() {
        return null;
    }
}
