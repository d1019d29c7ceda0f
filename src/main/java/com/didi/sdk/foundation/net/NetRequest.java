/*
 * Describes one call to the app's servers, filled in by a fluent builder. It holds a base url and
 * path that are joined into the final url, a request type, insertion-ordered params, an optional
 * raw body, the callback thread, and whether common params are added. NetManager reads the
 * package-private fields directly when it builds the HTTP request. Many builder methods are plain
 * aliases of a few setters.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the app's servers: base url (host) + path, method, params, callback thread.
 * Built with {@link Builder}; sent with {@link NetManager}.
 */
public class NetRequest {
    final String baseUrl;
    final String path;
    final NetRequestType type;
    final Map<String, Object> params;
    final String body;
    final ThreadType threadType;
    final boolean addCommonParams;

    private NetRequest(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        this.type = builder.type;
        // The request keeps the builder's own map, so params added to the builder after build()
        // also reach requests already built.
        this.params = builder.params;
        this.body = builder.body;
        this.threadType = builder.threadType;
        this.addCommonParams = builder.addCommonParams;
    }

    /** The full url as the code names it: base url (or the configured default) joined with the path. */
    public String getUrl() {
        // With no base set and no config installed, the base is null and getHost turns it into an
        // empty string.
        String base = baseUrl != null ? baseUrl : NetRequestManager.get().getNetConfig().getBaseUrl();
        base = NetManager.getHost(base);
        if (path == null || path.isEmpty()) {
            return base;
        }
        // A path that carries its own scheme replaces the base entirely.
        if (path.contains("://")) {
            return path;
        }
        String p = path.startsWith("/") ? path.substring(1) : path;
        // Exactly one slash joins the two: a base ending in a slash plus path a gives base + a,
        // and a base without one plus /a/b gives base + /a/b; an empty base with path a yields /a.
        return base.endsWith("/") ? base + p : base + "/" + p;
    }

    public static class Builder {
        private String baseUrl;
        private String path;
        /**
         * Defaults are GET, main-thread callbacks and common params added.
         */
        private NetRequestType type = NetRequestType.GET;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String body;
        private ThreadType threadType = ThreadType.MAIN;
        private boolean addCommonParams = true;

        /**
         * url, host, baseUrl, setHost and setUrl all set the base that getUrl joins with the path.
         */
        public Builder url(String url) {
            this.baseUrl = url;
            return this;
        }

        public Builder host(String host) {
            return url(host);
        }

        public Builder baseUrl(String baseUrl) {
            return url(baseUrl);
        }

        public Builder setHost(String host) {
            return url(host);
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder setPath(String path) {
            return path(path);
        }

        public Builder api(String api) {
            return path(api);
        }

        public Builder setApi(String api) {
            return path(api);
        }

        public Builder setApiName(String api) {
            return path(api);
        }

        /** The api name (path) of the request. */
        public Builder method(String api) {
            // Unlike the overload below, this string form sets the path, not the request type.
            return path(api);
        }

        public Builder method(NetRequestType type) {
            this.type = type;
            return this;
        }

        public Builder requestType(NetRequestType type) {
            return method(type);
        }

        public Builder useGet(boolean useGet) {
            // false selects POST, so the params go as a form body.
            return method(useGet ? NetRequestType.GET : NetRequestType.POST);
        }

        public Builder param(String key, Object value) {
            // A later put of the same key replaces the earlier value but keeps its first position.
            params.put(key, value);
            return this;
        }

        public Builder addParam(String key, Object value) {
            return param(key, value);
        }

        public Builder params(Map<String, ?> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder setParams(Map<String, ?> params) {
            return params(params);
        }

        /** A raw body (JSON or form text); the params then go into the query. */
        public Builder body(String body) {
            this.body = body;
            return this;
        }

        /**
         * The map form is not a raw body: it merges into the params, which then follow the request
         * type like any others.
         */
        public Builder body(Map<String, ?> body) {
            return params(body);
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            return threadType(threadType);
        }

        public Builder callbackThreadType(ThreadType threadType) {
            return threadType(threadType);
        }

        /** Whether the net layer's common params (NetConfig) go with the request; they do unless a caller says no. */
        public Builder addCommonParams(boolean add) {
            this.addCommonParams = add;
            return this;
        }

        /** Bodies go plain here (no transport encryption); kept for callers. */
        public Builder encrypt(boolean encrypt) {
            return this;
        }

        public Builder shouldRetry(boolean retry) {
            return this;
        }

        public Builder shouldCache(boolean cache) {
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
