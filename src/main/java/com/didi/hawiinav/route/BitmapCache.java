package com.didi.hawiinav.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.didi.map.common.DiskCache;

/** Decoded images by url: a few in memory, the rest (when asked) on disk. */
class BitmapCache {
    private final DiskCache diskCache;
    private final LruCache<String, Bitmap> memory;

    BitmapCache(DiskCache diskCache, int memoryCount) {
        this.diskCache = diskCache;
        this.memory = new LruCache<>(memoryCount);
    }

    Bitmap put(String url, byte[] data, boolean toDisk) {
        Bitmap bitmap = decode(data);
        if (bitmap != null) {
            memory.put(url, bitmap);
            if (toDisk) {
                diskCache.put(url, data);
            }
        }
        return bitmap;
    }

    /** From memory, else from disk (then kept in memory). */
    Bitmap get(String url) {
        Bitmap bitmap = memory.get(url);
        if (bitmap == null) {
            bitmap = decode(diskCache.get(url));
            if (bitmap != null) {
                memory.put(url, bitmap);
            }
        }
        return bitmap;
    }

    /** Whether it is here at all: from memory or disk, without keeping it in memory. */
    Bitmap peek(String url) {
        Bitmap bitmap = memory.get(url);
        return bitmap != null ? bitmap : decode(diskCache.get(url));
    }

    void clear() {
        memory.evictAll();
    }

    private static Bitmap decode(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
