package com.didi.safety.god.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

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

    /**
     * Adds the detector's hidden mark: the mark template (door.didimark.bin among the door models) goes into a copy
     * of the image through {@code handler}; code 1 marked, -1 failed (errMsg says why).
     */
    public static Result addMark(Context context, int markSetting, byte[] image, MarkHandler handler) {
        Result result = new Result();
        File template = new File(context.getDir("door_models", Context.MODE_PRIVATE), "door.didimark.bin");
        try {
            byte[] tmpl = Files.readAllBytes(template.toPath());
            byte[] marked = image.clone();
            int ret = handler.mark(tmpl, 0, 0, marked, markSetting);
            if (ret >= 0) {
                result.code = 1;
                result.markImage = marked;
            } else {
                result.code = -1;
                result.errMsg = "mark failed: " + ret;
            }
        } catch (IOException e) {
            result.code = -1;
            result.errMsg = "no mark template: " + e.getMessage();
        }
        return result;
    }

    /** The native marking step: answers >= 0 when the image was marked. */
    public interface MarkHandler {
        int mark(byte[] tmpl, int ang, int side, byte[] img, int mode);
    }

    public static class Result {
        public int code;
        public byte[] markImage;
        public String errMsg;
    }
}
