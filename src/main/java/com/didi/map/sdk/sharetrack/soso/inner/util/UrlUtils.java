/*
 * Adds the SDK's fixed caller_id query parameter to a URL.
 */
package com.didi.map.sdk.sharetrack.soso.inner.util;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {

    /**
     * 添加统一参数 caller_id=android.sdk
     *
     * @param url url
     * @return url
     */
    public static String appendCallerId(String url) {
        // Null or empty input gives null. Otherwise existing parameters are kept, e.g. a?x=1
        // becomes a?x=1&caller_id=android.sdk.
        if (TextUtils.isEmpty(url)) return null;
        Uri uri = Uri.parse(url);
        return uri.buildUpon().appendQueryParameter("caller_id", "android.sdk").build().toString();
    }
}
