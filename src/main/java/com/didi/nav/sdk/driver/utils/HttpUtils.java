/*
 * Posts a serialized driver status as a protobuf body through one shared OkHttp client,
 * synchronously, and turns any unsuccessful response into an IOException.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;

import com.didi.sdk.foundation.net.NetManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpUtils {

    private static final String DRIVER_STATUS_URL = "https://api.map-service.example/driver/reportstatus/";
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpUtils() {
    }

    /** Posts a serialized driver status to the status server. */
    public static void post(Context context, byte[] body) throws IOException {
        Request request = new Request.Builder()
                .url(NetManager.resolveUrl(DRIVER_STATUS_URL))
                .post(RequestBody.create(body, PROTOBUF))
                .build();
        // execute blocks the calling thread, so this cannot run on Android's main thread;
        // try-with-resources closes the response on success and on failure.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("driver status upload failed: " + response.code());
            }
        }
    }
}
