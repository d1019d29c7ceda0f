/*
 * Implements a caller's api interface with a dynamic proxy. Each call's arguments are read by
 * position and passed to post, which enqueues a form POST on NetManager's shared OkHttp client.
 * Every outcome, whether success text or failure, is posted back to the main thread through one
 * static Handler.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.NetManager;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An rpc whose url is given per call: {@link #service} implements an api interface whose methods take
 * (Map params, String url, RpcCallback.Callback); each call posts the params as a form to base url + url and
 * hands the answer's text to the callback on the main thread.
 */
public class RpcRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public RpcRequest(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T service(Class<T> api, String baseUrl) {
        // Arguments are taken by position as map, relative url and callback, and other signatures
        // fail with a cast or index exception. toString, equals and hashCode run on this
        // RpcRequest.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // The proxy returns null, so api methods are meant to return void.
            post(baseUrl + args[1], (Map<String, Object>) args[0], (RpcCallback.Callback) args[2]);
            return null;
        });
    }

    private void post(String url, Map<String, Object> params, RpcCallback.Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out of the form, and the others are sent as String.valueOf.
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request request = new Request.Builder().url(NetManager.resolveUrl(url)).post(form.build()).build();
        NetManager.getInstance().getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path. A non-2xx code becomes an
                // IOException carrying the status, for example "HTTP 404".
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        MAIN.post(() -> callback.onFailure(e));
                        return;
                    }
                    // A missing body is reported as an empty string, not as a failure.
                    String text = body == null ? "" : body.string();
                    MAIN.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
