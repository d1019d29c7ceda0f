/*
 * Immutable result of an http rpc: the request it answers, its status code and its body. getEntity
 * and getBody both return the same body.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;

public final class HttpRpcResponse {
    private final HttpRpcRequest request;
    private final int status;
    private final HttpBody entity;

    public HttpRpcResponse(HttpRpcRequest request, int status, HttpBody entity) {
        this.request = request;
        this.status = status;
        this.entity = entity;
    }

    public HttpRpcRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        // True only for 200 to 299, so a 304 or any redirect gives false.
        return status >= 200 && status < 300;
    }

    public HttpBody getEntity() {
        return entity;
    }

    public HttpBody getBody() {
        return entity;
    }
}
