/*
 * Loads turn-arrow bitmaps for route guidance by action name, in normal or big size. Each call
 * opens and decodes the asset again, with no caching.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

/** Source of the turn icons of the route guidance: assets "nav_turn/<action>.png" and "nav_turn_big/<action>.png". */
public class RouteInfo {

    private final android.content.Context context;

    public RouteInfo(android.content.Context context) {
        this.context = context;
    }

    public android.graphics.Bitmap getNormalBitmap(String action) {
        return load("nav_turn/" + action + ".png");
    }

    public android.graphics.Bitmap getBigBitmap(String action) {
        return load("nav_turn_big/" + action + ".png");
    }

    /**
     * Returns null when the asset cannot be opened, and also when BitmapFactory cannot decode it;
     * the stream is closed in both cases.
     */
    private android.graphics.Bitmap load(String asset) {
        try (java.io.InputStream in = context.getAssets().open(asset)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
