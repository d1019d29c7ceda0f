/*
 * Passes each request through its interceptors in order, then sends it over the OkHttp client from
 * NetManager. send starts the chain at index 0, and each Chain.proceed moves one index on. The
 * index past the last interceptor reaches transmit, which builds the OkHttp call, sends it and
 * copies the answer into an HttpRpcResponse. A built client does not change: newBuilder copies its
 * interceptors and timeout into a Builder that makes a new client.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didi.sdk.foundation.net.NetManager;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Http client of the rpc layer: runs its interceptors, then sends over the app's one OkHttp stack (NetManager). */
public final class HttpRpcClient {
    private final List<HttpRpcInterceptor> interceptors;
    private final long timeoutMillis;

    private HttpRpcClient(List<HttpRpcInterceptor> interceptors, long timeoutMillis) {
        // The copy keeps later changes to the builder's list from reaching this client.
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(interceptors));
        this.timeoutMillis = timeoutMillis;
    }

    public HttpRpcClient() {
        this(Collections.emptyList(), 0);
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public HttpRpc newRpc(HttpRpcRequest request) {
        return new HttpRpc(this, request);
    }

    /**
     * Calls made through enqueue run on the shared OkHttp dispatcher's threads.
     */
    Executor executor() {
        return NetManager.getInstance().getClient().dispatcher().executorService();
    }

    HttpRpcResponse send(HttpRpcRequest request) throws IOException {
        return proceed(0, request);
    }

    private HttpRpcResponse proceed(int index, HttpRpcRequest request) throws IOException {
        // With interceptors A and B, A gets the chain at index 0; its proceed reaches index 1 (B),
        // and B's proceed reaches index 2, which equals the size, so transmit runs. An interceptor
        // that never calls proceed answers alone and nothing is sent, while calling proceed twice
        // sends twice.
        if (index == interceptors.size()) {
            return transmit(request);
        }
        return interceptors.get(index).intercept(new HttpRpcInterceptor.Chain() {
            @Override
            public HttpRpcRequest getRequest() {
                return request;
            }

            @Override
            public HttpRpcResponse proceed(HttpRpcRequest next) throws IOException {
                return HttpRpcClient.this.proceed(index + 1, next);
            }
        });
    }

    private HttpRpcResponse transmit(HttpRpcRequest request) throws IOException {
        OkHttpClient client = NetManager.getInstance().getClient();
        // A zero or negative timeout keeps the shared client's settings; a positive one uses a
        // derived client that shares the same connection pool and dispatcher.
        if (timeoutMillis > 0) {
            client = client.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        }
        Request.Builder http = new Request.Builder().url(NetManager.resolveUrl(request.getUrl()));
        // Only POST carries a body; a POST without an entity sends an empty body with no content
        // type.
        if (request.getMethod() == HttpMethod.POST) {
            HttpBody body = request.getEntity();
            byte[] bytes = body == null ? new byte[0] : readAll(body.getContent());
            MediaType type = body == null || body.getContentType() == null
                    ? null : MediaType.parse(body.getContentType().toString());
            http.post(RequestBody.create(bytes, type));
        }
        // The try closes the response, and its body bytes are read while it is still open.
        try (Response response = client.newCall(http.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            MediaType type = body == null ? null : body.contentType();
            return new HttpRpcResponse(request, response.code(), HttpBody.create(
                    type == null ? null : MimeType.parse(type.toString()), body == null ? null : body.bytes()));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    public static final class Builder {
        private final List<HttpRpcInterceptor> interceptors;
        private long timeoutMillis;

        private Builder(HttpRpcClient client) {
            this.interceptors = new ArrayList<>(client.interceptors);
            this.timeoutMillis = client.timeoutMillis;
        }

        public Builder addInterceptor(HttpRpcInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setTimeout(long millis) {
            this.timeoutMillis = millis;
            return this;
        }

        public HttpRpcClient build() {
            return new HttpRpcClient(interceptors, timeoutMillis);
        }
    }
}
