/*
 * Icon store keyed by IconSpec: given a RequestManager, it loads icons, optionally asynchronously,
 * and serves and clears them.
 */
package com.didi.hawiinav.route;

import android.graphics.Bitmap;

public interface IconCache {
    void setRequestManager(RequestManager mRequestManager);
    void loadIcons(final IconSpec[] specs, final boolean async);
    void clear();
    Bitmap getIcon(IconSpec spec);
    Bitmap getCachedIcon(IconSpec spec);
}
