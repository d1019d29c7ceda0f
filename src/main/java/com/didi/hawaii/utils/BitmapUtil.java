/*
 * Draws a view into a new bitmap at the size the view asks for, and resizes bitmaps. A resize
 * either stretches to the target size or, for CENTER_CROP, scales to cover the target and cuts the
 * overflow evenly.
 */
package com.didi.hawaii.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Lays the view out at its wanted size and draws it into a new bitmap. */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view take the size it wants. A view measuring 0 in
        // either direction gives null instead of a bitmap.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Scales the bitmap to width x height; CENTER_CROP fills it keeping the aspect and cuts the overflow evenly. */
    public static Bitmap scale(Bitmap src, float width, float height, ImageView.ScaleType scaleType, boolean recycle) {
        // Sizes are rounded and kept at least 1 px; for example, 0.4 x 10.6 becomes 1 x 11.
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap out;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // The larger ratio makes the image cover both sides. For example, a 200x100 source
            // into 100x100 gives s = max(0.5, 1.0) = 1.0 and a shift of (100-200)/2 = -50 in x, so
            // 50 px are cut from each side.
            float s = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(s, s);
            matrix.postTranslate((w - src.getWidth() * s) / 2f, (h - src.getHeight() * s) / 2f);
            out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        } else {
            out = Bitmap.createScaledBitmap(src, w, h, true);
        }
        // The source is recycled only when the result is a different object, so the bitmap
        // returned is never one that was just recycled.
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
