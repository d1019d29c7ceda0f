package com.didi.nav.sdk.driver.utils;

import com.didichuxing.apollo.sdk.Apollo;

public final class ApolloUtils {

    private ApolloUtils() {
    }

    /** Whether the driver-status upload loop may run at all. */
    public static boolean isDriverLocUploadEnabled() {
        return Apollo.getToggle("map_driver_loc_upload").allow();
    }

    /** Whether driver status goes over the long connection (else HTTP). */
    public static boolean isLongConnUploadEnabled() {
        return Apollo.getToggle("map_driver_loc_upload_long_conn").allow();
    }
}
