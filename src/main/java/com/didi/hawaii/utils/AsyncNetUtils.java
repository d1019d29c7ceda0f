/*
 * Builds a protobuf POST, adds the optional headers, enqueues it on NetManager's OkHttp client and
 * answers through Callback. Before the callback is called, every outcome is recorded into
 * netRequestMap under the url as given: status, bytes sent and received, elapsed ms, and any error
 * message. A malformed URL fails on the caller's thread; every other answer comes on OkHttp's
 * callback thread.
 */
package com.didi.hawaii.utils;

import com.didi.sdk.foundation.net.NetManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Posts bytes (a protobuf) without blocking, over the app's OkHttp stack, and answers on OkHttp's thread. */
public final class AsyncNetUtils {
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");

    /** What the last request to each url did (code, bytes sent and received, time taken), for error reports. */
    public static final Map<String, Map<String, Object>> netRequestMap = new ConcurrentHashMap<>();

    private AsyncNetUtils() {
    }

    public interface Callback {
        void onSuccess(byte[] data);

        /** {@code statusCode} is the HTTP status, or -1 when no answer came. */
        void onFailed(int statusCode, Exception ex);
    }

    public static void doPost(String url, byte[] data, Callback callback) {
        doPost(url, data, callback, null);
    }

    /** Posts {@code data} to {@code url} with the extra headers. */
    public static void doPost(String url, byte[] data, Callback callback, Map<String, String> headers) {
        final long start = System.currentTimeMillis();
        // Null data is recorded as 0 bytes sent and posted as an empty body.
        final int sent = data == null ? 0 : data.length;
        Request.Builder builder;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException. That is reported
            // at once as code -1, and no call is made.
            builder = new Request.Builder().url(NetManager.resolveUrl(url))
                    .post(RequestBody.create(data == null ? new byte[0] : data, PROTOBUF));
        } catch (IllegalArgumentException e) {
            record(url, -1, sent, 0, start, e.getMessage());
            callback.onFailed(-1, e);
            return;
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value under the same name, so these can override
                // defaults set on the builder.
                builder.header(header.getKey(), header.getValue());
            }
        }
        NetManager.getInstance().getClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                record(url, -1, sent, 0, start, e.getMessage());
                callback.onFailed(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] body;
                // Try-with-resources closes the body, releasing the connection even when reading
                // it fails.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? new byte[0] : responseBody.bytes();
                } catch (IOException e) {
                    record(url, response.code(), sent, 0, start, e.getMessage());
                    callback.onFailed(response.code(), e);
                    return;
                }
                // The record is written before the status check, so error statuses are logged too.
                // For example, a 404 with a 120-byte page is recorded with received 120, then the
                // caller gets onFailed(404, IOException("HTTP 404")).
                record(url, response.code(), sent, body.length, start, null);
                if (!response.isSuccessful()) {
                    callback.onFailed(response.code(), new IOException("HTTP " + response.code()));
                    return;
                }
                callback.onSuccess(body);
            }
        });
    }

    private static void record(String url, int code, int sent, int received, long start, String error) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("code", code);
        info.put("sent", sent);
        info.put("received", received);
        // Measures from before the request was built until the body was read, or until the
        // failure.
        info.put("cost_ms", System.currentTimeMillis() - start);
        if (error != null) {
            info.put("error", error);
        }
        // ConcurrentHashMap rejects null keys, so a request with a null url is reported to the
        // callback but not recorded.
        if (url != null) {
            netRequestMap.put(url, info);
        }
    }
}
