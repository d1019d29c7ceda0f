/*
 * Sends requests on one shared OkHttp client. A NetRequest becomes an HTTP request carrying the
 * merged common and own params, is queued asynchronously, and its body is parsed into the type the
 * callback declares. Answers and errors reach the callback on the main thread, or directly on
 * OkHttp's thread for worker requests. An optional host override sends every url to one server,
 * and postBytes is a blocking raw-bytes post.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.privacy.PrivacyFiltersKt;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends {@link NetRequest}s over OkHttp and hands the Gson-parsed answer to the callback
 * (on the main thread, or on the worker thread for {@link ThreadType#WORKER}).
 */
public final class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    /** When set (e.g. "http://127.0.0.1:8080"), every host is mapped to this one server. */
    private static volatile String hostOverride;

    /**
     * One client serves all calls, so OkHttp pools their connections; connecting and reading each
     * give up after 15 seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private volatile Handler mainHandler;

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** The one OkHttp stack of the app (the rpc layer sends over it too). */
    public OkHttpClient getClient() {
        return client;
    }

    public static void setHostOverride(String baseUrl) {
        hostOverride = baseUrl;
    }

    /** The url the request really goes to: the same path and query on the override server, if one is set. */
    public static String resolveUrl(String url) {
        // The override is read once, so a single call sees one value even if another thread
        // changes it.
        String override = hostOverride;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (override == null || parsed == null) {
            // With no override the url is left as it is; a url OkHttp cannot parse, such as a bare
            // path starting with a slash, gets the override put in front.
            return override != null && url != null && url.startsWith("/") ? override + url : url;
        }
        HttpUrl target = HttpUrl.get(override);
        // Only scheme, host and port come from the override and the path and query stay, so a url
        // on port 443 moves to the override's port.
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** A host (or host env) as a base url: a bare host name gets the https scheme. */
    public static String getHost(String host) {
        if (host == null || host.isEmpty() || host.contains("://")) {
            return host == null ? "" : host;
        }
        return "https://" + host;
    }

    public static String decodeUrl(String url) {
        return url == null ? null : URLDecoder.decode(url, StandardCharsets.UTF_8);
    }

    /** Sends the request; returns its tag for {@link #cancel(Object)}. */
    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        String url = request.getUrl();
        Call call;
        try {
            // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, for example
            // an empty base with a relative path; that is answered as errno -1, and null is
            // returned as the tag.
            call = client.newCall(toHttpRequest(request, url));
        } catch (IllegalArgumentException e) {
            deliverError(request, callback, url, new BaseNetResponse(-1, e.getMessage()));
            return null;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Network failures keep the IOException as the error's cause.
                deliverError(request, callback, url, new BaseNetResponse(-1, String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes the error's errno, with the HTTP reason as its
                        // message.
                        deliverError(request, callback, url, new BaseNetResponse(response.code(), response.message()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    // The body is read here on OkHttp's thread before any hand-off, so the
                    // callback gets a value that was parsed before the response closed.
                    Object value = parse(body, responseType(callback));
                    if (value == null) {
                        // Gson returns null for empty text, which ends up here as errno -1.
                        deliverError(request, callback, url, new BaseNetResponse(-1, "empty response"));
                        return;
                    }
                    // For a worker-thread request the callback runs inside this try, so an
                    // exception it throws is caught and also reported through onReceiveError.
                    onThread(request, () -> callback.onReceiveResponse(url, cast(value)));
                } catch (Exception e) {
                    deliverError(request, callback, url, new BaseNetResponse(-1, String.valueOf(e.getMessage())));
                }
            }
        });
        return call;
    }

    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return execute(request, callback);
    }

    public <T> Object sendRequest(NetRequest request, NetRequestCallback<T> callback) {
        return execute(request, callback);
    }

    public void cancel(Object tag) {
        if (tag instanceof Call) {
            ((Call) tag).cancel();
        }
    }

    /** Posts raw bytes (e.g. a protobuf) and returns the answer's bytes; blocks the calling thread. */
    public byte[] postBytes(String url, byte[] body) throws IOException {
        // This call is synchronous, and Android rejects network calls on its main thread, so run
        // it on a worker; the host override applies here too.
        Request request = new Request.Builder().url(resolveUrl(url))
                .post(RequestBody.create(body, MediaType.get("application/x-protobuf"))).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody responseBody = response.body();
            return responseBody == null ? new byte[0] : responseBody.bytes();
        }
    }

    private Request toHttpRequest(NetRequest request, String url) {
        HttpUrl.Builder httpUrl = HttpUrl.get(resolveUrl(url)).newBuilder();
        Request.Builder builder = new Request.Builder();
        Map<String, Object> params = new LinkedHashMap<>();
        // Common params go in first, so a request's own param with the same key wins.
        if (request.addCommonParams) {
            params.putAll(NetRequestManager.get().getNetConfig().getCommonParams());
        }
        params.putAll(request.params);
        // The privacy filter sees the url as named, before any host override.
        params = PrivacyFiltersKt.removePrivacyParam(params, url);
        // The query gets the params for GET and whenever a raw body is set; null values are
        // dropped.
        if (request.type == NetRequestType.GET || request.body != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        if (request.body != null) {
            // A raw body is posted whatever the request type: text whose trimmed form starts with
            // { goes as JSON, anything else as form-encoded.
            MediaType type = request.body.trim().startsWith("{") ? JSON : FORM;
            builder.post(RequestBody.create(request.body, type));
        } else if (request.type == NetRequestType.POST_JSON) {
            builder.post(RequestBody.create(gson.toJson(params), JSON));
        } else if (request.type == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            builder.post(form.build());
        }
        return builder.url(httpUrl.build()).build();
    }

    /** The T of the callback's NetRequestCallback<T>, or BaseNetResponse when it can't be told. */
    private static Type responseType(NetRequestCallback<?> callback) {
        // Resolves NetRequestCallback's T against the callback's runtime class, so a subclass of
        // NetCallback<ByteArray> yields byte[]; a class that leaves T unbound yields
        // BaseNetResponse.
        Type type = $Gson$Types.resolve(callback.getClass(), callback.getClass(),
                NetRequestCallback.class.getTypeParameters()[0]);
        return type instanceof TypeVariable ? BaseNetResponse.class : type;
    }

    private Object parse(ResponseBody body, Type type) throws IOException {
        // byte[] gets the raw bytes and String or Object gets the raw text, as with
        // DefaultNetCallback's Object; any other type goes through Gson.
        if (type == byte[].class) {
            return body.bytes();
        }
        String text = body.string();
        if (type == String.class || type == Object.class) {
            return text;
        }
        return gson.fromJson(text, type);
    }

    private <T> void deliverError(NetRequest request, NetRequestCallback<T> callback, String url, BaseNetResponse error) {
        if (callback != null) {
            onThread(request, () -> callback.onReceiveError(url, error));
        }
    }

    private void onThread(NetRequest request, Runnable runnable) {
        if (request.threadType == ThreadType.WORKER) {
            runnable.run();
        } else {
            // The handler is made on first use; two racing threads may each create one, but both
            // post to the main looper.
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
