/* Stand-in for the common (vendor-neutral) map SDK vendor availability check: only the DiDi-family vendors are available */
package com.didi.common.map;

import android.content.Context;

public class MapAvailability {
    /** 0 = available. Google Play services are not present here, so GOOGLE is unavailable. */
    public static int checkAvailability(Context context, MapVendor vendor) {
        return vendor == MapVendor.GOOGLE ? 1 : 0;
    }
}
