/*
 * Appends query parameters to a parsed URL and renders the result. appendQueryParameter encodes
 * each key and value and keeps repeated keys.
 */
package com.peltelin.driver.util;

import android.net.Uri;

public class UrlBuilder {

    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public UrlBuilder addParam(String key, String value) {
        builder.appendQueryParameter(key, value);
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
