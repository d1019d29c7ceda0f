/*
 * Sends the assistant's three request kinds as JSON POSTs through one shared HTTP RPC client and
 * hands the decoded replies back on the main thread. Each public request method only picks a path
 * and a reply class, then delegates to post. post serializes the param with Gson, enqueues the
 * call, decodes the body into the reply class when the callback fires, and posts either the value
 * or the error to the listener through a main-looper Handler. One instance is kept for the whole
 * process.
 */
package com.didi.map.sdk.assistant.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.map.sdk.assistant.net.action.ActionParam;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.BubbleContent;
import com.didi.map.sdk.assistant.net.listening.ListeningContent;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpc;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.sdk.poibase.model.IHttpListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The voice assistant's server: understanding of recognised text, listening hints and guide bubbles (JSON). */
public final class AssistantApi {
    private static final String HOST = "https://assistant.map.example";
    /**
     * Created lazily by getInstance; the Context given on the first call builds the client, and
     * contexts passed on later calls are ignored.
     */
    private static AssistantApi instance;

    private final HttpRpcClient client;
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper, so both listener callbacks run on the UI thread whichever thread
     * the RPC callback arrives on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AssistantApi(Context context) {
        client = new RpcServiceFactory(context).getRpcClient("https");
    }

    /**
     * synchronized so that two threads racing on the first call cannot build two clients.
     */
    public static synchronized AssistantApi getInstance(Context context) {
        if (instance == null) {
            instance = new AssistantApi(context);
        }
        return instance;
    }

    public void requestAction(ActionParam param, IHttpListener<ActionResult> listener) {
        post("/assistant/v1/action", param, ActionResult.class, listener);
    }

    public void requestListeningContent(CommonParam param, IHttpListener<ListeningContent> listener) {
        post("/assistant/v1/listening", param, ListeningContent.class, listener);
    }

    public void requestBubbleContent(CommonParam param, IHttpListener<BubbleContent> listener) {
        post("/assistant/v1/bubble", param, BubbleContent.class, listener);
    }

    /** Posts the param as JSON; the answer (or the failure) reaches the listener on the main thread. */
    private <T> void post(String path, Object param, final Class<T> type, final IHttpListener<T> listener) {
        HttpRpcRequest request = new HttpRpcRequest.Builder().setUrl(HOST + path)
                .setMethod(HttpMethod.POST, HttpBody.create(MimeType.JSON,
                        gson.toJson(param).getBytes(StandardCharsets.UTF_8)))
                .build();
        client.newRpc(request).enqueue(new HttpRpc.Callback() {
            @Override
            public void onSuccess(HttpRpcResponse response) {
                // Declared final outside the try so the lambda below can capture it; the catch
                // returns before the post, so one reply never reaches both onSuccess and onFail.
                final T value;
                try {
                    value = gson.fromJson(new StringDeserializer().deserialize(response.getEntity().getContent()), type);
                } catch (IOException | RuntimeException e) {
                    // A body that cannot be read or parsed, including a Gson RuntimeException,
                    // goes down the failure path, wrapped so that onFail always receives an
                    // IOException.
                    onFailure(response.getRequest(), e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                mainHandler.post(() -> listener.onSuccess(value));
            }

            @Override
            public void onFailure(HttpRpcRequest failed, final IOException e) {
                mainHandler.post(() -> listener.onFail(e));
            }
        });
    }
}
