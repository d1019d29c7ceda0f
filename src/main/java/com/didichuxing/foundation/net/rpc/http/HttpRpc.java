package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;

/** One call of a request on a client: run now ({@link #execute()}) or on a worker thread ({@link #enqueue}). */
public final class HttpRpc {
    private final HttpRpcClient client;
    private final HttpRpcRequest request;

    HttpRpc(HttpRpcClient client, HttpRpcRequest request) {
        this.client = client;
        this.request = request;
    }

    /** Sends the request; an unanswered request or a non-2xx status throws. */
    public HttpRpcResponse execute() throws IOException {
        return client.send(request);
    }

    /** Sends the request on a worker thread; the callback runs on that thread. */
    public void enqueue(Callback callback) {
        client.executor().execute(() -> {
            HttpRpcResponse response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(request, e);
                return;
            }
            callback.onSuccess(response);
        });
    }

    /** Callers override either the typed or the plain (Object) pair. */
    public interface Callback {
        default void onSuccess(HttpRpcResponse response) {
            onSuccess((Object) response);
        }

        default void onFailure(HttpRpcRequest request, IOException e) {
            onFailure((Object) request, e);
        }

        default void onSuccess(Object response) {
        }

        default void onFailure(Object request, IOException e) {
        }
    }
}
