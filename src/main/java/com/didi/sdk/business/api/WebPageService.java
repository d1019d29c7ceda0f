/*
 * Opens a URL with an ACTION_VIEW intent, so whichever installed app handles the link shows it.
 * The Activity overload first appends the query from WebParams. Calls with a null context or an
 * empty URL are dropped without an error, and so are links no app can handle.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开网页
 */
public class WebPageService {

    private static final WebPageService INSTANCE = new WebPageService();

    public static WebPageService getInstance() {
        return INSTANCE;
    }

    public void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can handle this link
        }
    }

    public void open(Activity activity, String url, WebPageServiceProvider.WebParams params) {
        if (url != null && params != null && !TextUtils.isEmpty(params.getQuery())) {
            url = url + (url.contains("?") ? "&" : "?") + params.getQuery();
        }
        open(activity, url);
    }
}
