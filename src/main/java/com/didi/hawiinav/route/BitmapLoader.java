/*
 * Wraps an ImageCache, giving it through an anonymous Provider the bitmap source, the memory cache
 * size, a rule for naming cache files and a decoder. Every public method just forwards to that
 * cache.
 */
package com.didi.hawiinav.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didi.map.common.MapBitmapSource;

public class BitmapLoader {
    // 图片缓存
    private ImageCache imageCache;

    public BitmapLoader(final MapBitmapSource imageSource, final int memoryCacheSize) {
        imageCache = new ImageCache(new ImageCache.Provider() {
            @Override
            public MapBitmapSource getSource() {
                return imageSource;
            }

            @Override
            public int getCacheSize() {
                return memoryCacheSize;
            }

            @Override
            public String toFileName(String url) {
                // Keeps the text after the last slash and adds ".dat", so "a/b/icon.png" becomes
                // "icon.png.dat". A url with no slash is kept whole, because lastIndexOf gives -1.
                return url.substring(url.lastIndexOf('/') + 1) + ".dat";
            }

            @Override
            public Bitmap decode(byte[] rawData) {
                try {
                    return BitmapFactory.decodeByteArray(rawData, 0, rawData.length);
                } catch (OutOfMemoryError e) {
                    return null;
                }
            }
        });
    }

    public Bitmap getBitmap(String url) {
        return imageCache.getBitmap(url);
    }

    public Bitmap loadBitmap(String url) {
        return imageCache.loadBitmap(url);
    }

    public Bitmap putBitmap(String url, byte[] rawData, boolean cacheToDisk) {
        return imageCache.putBitmap(url, rawData, cacheToDisk);
    }

    public void clear() {
        imageCache.clear();
    }
}
