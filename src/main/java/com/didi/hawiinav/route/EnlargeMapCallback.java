package com.didi.hawiinav.route;

import android.graphics.Bitmap;

/** The junction enlargement images of a route: fetched ahead and handed out when the junction comes. */
public interface EnlargeMapCallback {
    void setRequestManager(RequestManager requestManager);

    void preload(EnlargeMapItem[] items, boolean step);

    Bitmap getBitmap(EnlargeMapItem item);

    Bitmap getLocalBitmap(EnlargeMapItem item);

    void destroy();
}
