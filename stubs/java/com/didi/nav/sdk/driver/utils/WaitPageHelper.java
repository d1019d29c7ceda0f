/* Stand-in for the driver app's wait-page module: its map tools (locate, ...) and the orange action button; no module here. */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.os.Bundle;

public final class WaitPageHelper {

    private WaitPageHelper() {
    }

    public static void bindMapTools(Object pageManager, Object markerDrawer, Context context, Object map, Bundle pageParams,
            Object extra, String travelId, Callback callback) {
    }

    public static void handleOrangeButton(Context context, boolean fromUser, Bundle pageParams, boolean report) {
    }

    public interface Callback {
        void onLocationSelected(com.didi.map.outer.model.LatLng latLng);

        void onDismiss();
    }
}
