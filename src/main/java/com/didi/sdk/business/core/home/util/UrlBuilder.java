/*
 * Grows a query string on one mutable url field. Each accepted parameter first gets a ? or &
 * separator and then key=value, optionally URL-encoded. Every append returns the same builder so
 * calls chain, and build and getUrl both read the current text. Nothing is shared between
 * instances.
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String key, String param) {
        return appendParam(key, param, false);
    }

    /**
     * A pair with an empty key or value is skipped entirely, so no dangling separator is left
     * behind.
     */
    public UrlBuilder appendParam(String key, String param, boolean encode) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(param)) {
            appendSeparator();
            appendParamInternal(key, param, encode);
        }
        return this;
    }

    public UrlBuilder addParam(String key, String param) {
        return appendParam(key, param, true);
    }

    public String build() {
        return getUrl();
    }

    public String getUrl() {
        return this.url;
    }

    private void appendSeparator() {
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        if (this.url.endsWith("?") || this.url.endsWith("&")) {
            return;
        }
        if (!this.url.contains("?")) {
            this.url = this.url.concat("?");
        } else {
            this.url = this.url.concat("&");
        }
    }

    private void appendParamInternal(String key, String param, boolean encode) {
        this.url = this.url.concat(key).concat("=");
        if (encode) {
            String encodedParams;
            try {
                encodedParams = URLEncoder.encode(param, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedParams = URLEncoder.encode(param);
            }
            if (!TextUtils.isEmpty(encodedParams)) {
                // Turns the + that URLEncoder writes for spaces into %20, while a literal plus was
                // already encoded as %2B and stays as it is; "x y+z" becomes "x%20y%2Bz".
                encodedParams = encodedParams.replaceAll("\\+", "%20");
            }
            this.url = this.url.concat(encodedParams);
            return;
        }
        this.url = this.url.concat(param);
    }

    private static String getLastSegment(String urlString) {
        String[] segments = urlString.trim().split("[?]");
        String lastSegment = null;
        if (urlString.trim().length() > 1 && segments.length > 1) {
            for (int i = 1; i < segments.length; i++) {
                lastSegment = segments[i];
            }
        }
        return lastSegment;
    }
}
