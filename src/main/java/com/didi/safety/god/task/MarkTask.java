package com.didi.safety.god.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

/** Marks a captured image with the keeper id (visible text in a corner) before it is uploaded. */
public final class MarkTask {
    private MarkTask() {
    }

    /** The JPEG with the keeper id drawn on it; the image as it is when it can't be decoded. */
    public static byte[] draw(Context context, byte[] image, String keeperId) {
        Bitmap source = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (source == null) {
            return image;
        }
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setTextSize(Math.max(12f, marked.getWidth() / 30f));
        new Canvas(marked).drawText(keeperId, paint.getTextSize(), marked.getHeight() - paint.getTextSize(), paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
