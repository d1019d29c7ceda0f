package com.didi.safety.god.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

/** Bitmap helpers of the capture pages. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The bitmap turned by {@code degree}, as the base SDK turns it. */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        return com.didichuxing.dfbasesdk.utils.BitmapUtils.rotate(bitmap, degree);
    }

    /** The largest power-of-two sample size that keeps the picture at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** The bitmap's pixels (ARGB_8888 bytes) for the detector. */
    public static byte[] toBytes(Bitmap bitmap) {
        Bitmap argb = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(argb.getByteCount());
        argb.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
