/*
 * A request of url, method and body that cannot be changed once built, made through its Builder,
 * which starts as GET with no body.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;

public final class HttpRpcRequest {
    private final String url;
    private final HttpMethod method;
    private final HttpBody entity;

    private HttpRpcRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.entity = builder.entity;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public HttpBody getEntity() {
        return entity;
    }

    /** A builder holding this request's values, e.g. for an interceptor that rewrites the url. */
    public Builder newBuilder() {
        // All three fields are copied, so calling build() alone gives a request with the same
        // values.
        return new Builder().setUrl(url).setMethod(method, entity);
    }

    public static final class Builder {
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private HttpBody entity;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Method and body are set together; HttpRpcClient ignores the body of a GET.
         */
        public Builder setMethod(HttpMethod method, HttpBody entity) {
            this.method = method;
            this.entity = entity;
            return this;
        }

        /**
         * Nothing is checked here, so a null url reaches the client unchanged.
         */
        public HttpRpcRequest build() {
            return new HttpRpcRequest(this);
        }
    }
}
