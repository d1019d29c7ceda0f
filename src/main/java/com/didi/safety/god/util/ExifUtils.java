/*
 * Opens the picked picture through the content resolver, reads its EXIF orientation tag and maps
 * it to the degrees it must be turned: 0, 90, 180 or 270. Mirrored orientations, a missing tag, a
 * null stream and any read failure all give 0.
 */
package com.didi.safety.god.util;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Reads how a picked picture must be turned to stand upright. */
public final class ExifUtils {
    private ExifUtils() {
    }

    public static int readRotation(Context context, Uri uri) {
        // try-with-resources closes the stream on every return path.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            // A missing tag defaults to ORIENTATION_NORMAL and falls to the default branch.
            // Example: ORIENTATION_ROTATE_90 returns 90.
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
