package com.didi.map.sdk.sharetrack.common;

import com.didi.sdk.foundation.net.NetManager;

public class HttpHelper {
    public static byte[] doPost(String url, byte[] data) throws Exception {
        return NetManager.getInstance().postBytes(url, data);
    }

    public static void post(String url, byte[] data) throws Exception {
        doPost(url, data);
    }
}
