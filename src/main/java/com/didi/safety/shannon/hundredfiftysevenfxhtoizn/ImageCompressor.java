/*
 * Turns encoded image bytes into a JPEG file. It decodes the bytes, shrinks any image above
 * 1080x720 pixels to a fixed size, rotates it, encodes it at quality 75 and writes it to
 * outputFile. On success the same File is returned; on any Exception it returns null after
 * releasing the stream and bitmap. Other Throwables get the same cleanup and are rethrown.
 */
package com.didi.safety.shannon.hundredfiftysevenfxhtoizn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didichuxing.dfbasesdk.utils.BitmapUtils;
import com.didi.safety.god.util.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public static final int MAX_LONG_SIDE = 1080;
    public static final int MAX_SHORT_SIDE = 720;

    /**
     * The output stream is opened before decoding, so outputFile is created or truncated even when
     * decoding later fails. If the bytes cannot be decoded, bmp is null and getWidth throws, which
     * ends in the null return.
     */
    public static File compress(Context context, byte[] data, int rotateDegree, File outputFile) {
        Bitmap bmp = null;
        Bitmap scaledBmp = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            int origWidth = bmp.getWidth();
            int origHeight = bmp.getHeight();
            // Larger than 1080x720 pixels: scale down to a fixed size in the image's orientation
            if (origWidth * origHeight > 720 * 1080) {
                // Examples: 4000x3000 has 12,000,000 pixels, above 777,600, so it becomes
                // 1080x720, and 3000x4000 becomes 720x1080. A square 1000x1000 also becomes
                // 1080x720, because the aspect ratio is not kept. 1200x600 has only 720,000
                // pixels, so it is not scaled.
                int newWidth = 1080;
                int newHeight = 720;
                if (origWidth < origHeight) {
                    newWidth = 720;
                    newHeight = 1080;
                }
                // Passing false as the filter flag means no bilinear filtering during scaling.
                scaledBmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, false);
                DebugLog.log("create scaled bitmap...");
                // createScaledBitmap can return the source bitmap itself, so the source is
                // recycled only when a different object came back.
                if (scaledBmp != null && scaledBmp != bmp) {
                    bmp.recycle();
                    bmp = scaledBmp;
                }
            }
            // Rotation runs after scaling, so the orientation test above sees the decoded
            // dimensions before rotation.
            bmp = BitmapUtils.rotate(bmp, rotateDegree);
            baos = new ByteArrayOutputStream();
            // The whole JPEG is buffered in memory first, then written to the file in one call.
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos.write(baos.toByteArray());
            // A failed close is only printed and does not change the returned file.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the file leaves this method, so the final bitmap is recycled here.
            if (bmp != null && !bmp.isRecycled()) {
                try {
                    bmp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Cleans up only what was created before the failure, since each reference is still
            // null until it is assigned.
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (bmp != null && !bmp.isRecycled()) {
                try {
                    bmp.recycle();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            // Handles non-Exception throwables, such as an OutOfMemoryError while decoding a large
            // image, by releasing resources before rethrowing.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
            if (bmp != null && !bmp.isRecycled()) {
                try {
                    bmp.recycle();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            throw th;
        }
        return outputFile;
    }
}
