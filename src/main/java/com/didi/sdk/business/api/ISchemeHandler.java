/*
 * Lets the SDK pass scheme links to the host app: open a Uri or URL, handle one, or ask with a
 * callback whether it was handled.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;

/**
 * 底座的 scheme 跳转处理
 */
public interface ISchemeHandler {

    interface Callback {
        void onResult(boolean handled);
    }

    boolean isReady();

    void handleWithCallback(String url, Callback callback);

    boolean openUri(Context context, Uri uri);

    boolean openUrl(Context context, String url);

    void handle(String url);
}
