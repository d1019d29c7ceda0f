package com.didi.nav.sdk.driver.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.utils.NavLog;

/** Opens a third-party navigation app (Amap, Baidu) to the destination. */
public final class ThirdPartyNavLauncher {

    private static final String TAG = "navigationRoute";

    private ThirdPartyNavLauncher() {
    }

    public static void start(Context context, String mapType, LatLng point, String name, boolean open, String orderId) {
        if (context == null || point == null || !open) {
            return;
        }
        String uri;
        if ("baidu".equals(mapType)) {
            uri = "baidumap://map/direction?destination=name:" + Uri.encode(name == null ? "" : name) + "|latlng:"
                    + point.latitude + "," + point.longitude + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "amapuri://route/plan/?dlat=" + point.latitude + "&dlon=" + point.longitude + "&dname="
                    + Uri.encode(name == null ? "" : name) + "&dev=0&t=0";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            NavLog.e(TAG, "no navigation app for " + mapType + ", order " + orderId);
        }
    }
}
