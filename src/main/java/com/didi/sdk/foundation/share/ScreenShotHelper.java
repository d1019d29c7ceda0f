/*
 * Prepares screenshot bitmaps for sharing through one shared instance. scaleBitmap shrinks an
 * image whose estimated size reaches the byte limit, and saveBitmap writes a bitmap as a JPEG in
 * the app cache, optionally also adding it to the gallery. Failures are logged, not thrown.
 */
package com.didi.sdk.foundation.share;

import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import com.didi.onekeyshare.util.StreamUtil;
import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.business.api.LogService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.UUID;

class ScreenShotHelper extends com.didi.sdk.business.api.BaseScreenShotHelper {

    private static final String TAG = "ScreenShotHelper -> ";

    // Byte limit for a shared bitmap, just under 10 MB
    public static final int MAX_BYTES = 10475520;

    private static final ScreenShotHelper INSTANCE = new ScreenShotHelper();

    private ScreenShotHelper() {
    }

    public static ScreenShotHelper getInstance() {
        return INSTANCE;
    }


    /**
     * 确保bitmap大小不超过10兆
     * @return 返回限制大小的bitmap
     */
    public Bitmap scaleBitmap(Bitmap origin) {
        // Estimates four bytes per pixel; smaller bitmaps come back unchanged.
        float len = origin.getWidth() * origin.getHeight() * 4;
        if (len < MAX_BYTES) {
            return origin;
        }
        // Each side is scaled by the ratio, so the area shrinks by its square. For example,
        // 2000x2000 gives 16,000,000 bytes, a ratio of about 0.655 and a 1309x1309 result; adding
        // 0.5 rounds to the nearest pixel.
        float ratio = (float) MAX_BYTES / len;
        Bitmap resultBitmap;
        try {
            resultBitmap = Bitmap.createScaledBitmap(origin,
                    (int) (origin.getWidth() * ratio + 0.5f),
                    (int) (origin.getHeight() * ratio + 0.5f),
                    true);

        } catch (OutOfMemoryError | Exception e) {
            // Any failure, out of memory included, returns the unscaled original.
            resultBitmap = origin;
            LogService.getInstance().error(TAG, "Failed to scaleBitmapTo10Mb", e);
        }
        return resultBitmap;
    }

    /**
     * 将bitmap保存到本地
     * @return filePath
     */
    public String saveBitmap(Bitmap bitmap, boolean saveAlbum) {
        // The gallery copy is made only on API 29 and above with saveAlbum set; its failure is
        // logged and the cache file is still written.
        if (Build.VERSION.SDK_INT >= 29 && saveAlbum) {
            try {
                MediaStore.Images.Media.insertImage(ContextProvider.getInstance().getContext().getContentResolver(), bitmap, "", "");
            } catch (Exception e) {
                LogService.getInstance().warn(TAG, "Failed to insertImage. ", e);
            }
        }
        File file = ContextProvider.getInstance().getContext().getCacheDir();
        if (file == null) {
            // With no cache directory nothing can be written.
            return null;
        }
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        // A random UUID with its dashes removed gives a new 32-hex-character name under share/ on
        // each call.
        file = new File(file + "/share/" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes at quality 100. The finally block closes the stream whether the path is
            // returned or, when the file can't be opened, null is.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            LogService.getInstance().info(TAG, "Failed to saveResolvedBmp2File. ", e);
            return null;
        } finally {
            StreamUtil.closeQuietly(fos);
        }
    }

}
