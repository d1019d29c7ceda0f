/*
 * Looks up images by url, first in a memory LRU, then in a file under the source's cache
 * directory, and in loadBitmap only, by downloading them. Every path decodes bytes through the
 * provider and keeps successful results in memory; only putBitmap writes files. Read and write
 * errors are swallowed, so callers see null instead of an exception.
 */
package com.didi.hawiinav.route;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.didi.map.common.MapBitmapSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Images by url: in memory (the provider's count), on disk under the source's directory, else downloaded. */
class ImageCache {

    interface Provider {
        MapBitmapSource getSource();

        int getCacheSize();

        String toFileName(String url);

        Bitmap decode(byte[] rawData);
    }

    private final Provider provider;
    private final LruCache<String, Bitmap> memory;

    ImageCache(Provider provider) {
        this.provider = provider;
        // LruCache rejects a size below 1, so a zero or negative provider count becomes 1.
        this.memory = new LruCache<>(Math.max(1, provider.getCacheSize()));
    }

    /** From memory or disk; null when it has not been fetched. */
    Bitmap getBitmap(String url) {
        Bitmap bitmap = memory.get(url);
        if (bitmap == null) {
            try {
                File file = file(url);
                if (file.isFile()) {
                    // A file that fails to decode gives null and is not added to memory.
                    bitmap = put(url, Files.readAllBytes(file.toPath()));
                }
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

    /** As getBitmap, downloading (and keeping on disk) what is not cached. */
    Bitmap loadBitmap(String url) {
        Bitmap bitmap = getBitmap(url);
        if (bitmap == null) {
            byte[] data = provider.getSource().download(url);
            if (data != null) {
                bitmap = putBitmap(url, data, true);
            }
        }
        return bitmap;
    }

    Bitmap putBitmap(String url, byte[] rawData, boolean cacheToDisk) {
        // Bytes are decoded first, so undecodable data never reaches disk. A failed write still
        // returns the in-memory bitmap.
        Bitmap bitmap = put(url, rawData);
        if (bitmap != null && cacheToDisk) {
            File file = file(url);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(rawData);
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

    void clear() {
        // Only memory is emptied; files stay, and getBitmap reloads them.
        memory.evictAll();
    }

    private Bitmap put(String url, byte[] rawData) {
        Bitmap bitmap = provider.decode(rawData);
        if (bitmap != null) {
            memory.put(url, bitmap);
        }
        return bitmap;
    }

    private File file(String url) {
        return new File(provider.getSource().getCacheDir(), provider.toFileName(url));
    }
}
