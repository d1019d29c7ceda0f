package com.didi.map.sdk.sharetrack.common;

import android.content.Context;

import com.didi.sdk.foundation.net.NetManager;

public class HttpHelper {
    /** The app's one net stack needs no setup per caller. */
    public static void init(Context context) {
    }

    public static byte[] doPost(String url, byte[] data) throws Exception {
        return NetManager.getInstance().postBytes(url, data);
    }

    public static void post(String url, byte[] data) throws Exception {
        doPost(url, data);
    }
}
