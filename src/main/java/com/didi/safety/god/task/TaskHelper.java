package com.didi.safety.god.task;

import android.content.Context;

import java.util.Arrays;

/** Runs an image task (the detector's native processing, e.g. the hidden mark) on a captured JPEG. */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static TaskResult run(Context context, int taskType, byte[] image, Processor processor) {
        TaskResult result = new TaskResult();
        if (image == null || image.length == 0) {
            result.code = -1;
            result.errMsg = "no image";
            return result;
        }
        byte[] target = new byte[image.length * 2];
        int length = processor.process(image, 0, image.length, target, 0);
        if (length <= 0) {
            result.code = -1;
            result.errMsg = "task " + taskType + " failed: " + length;
        } else {
            result.code = 1;
            result.image = Arrays.copyOf(target, length);
        }
        return result;
    }

    /** The native step: processes {@code length} bytes of {@code srcData} into {@code target}; answers the length written (<= 0 failed). */
    public interface Processor {
        int process(byte[] srcData, int offsetIn, int length, byte[] target, int offOut);
    }

    public static class TaskResult {
        /** 1 processed, -1 failed. */
        public int code;
        public byte[] image;
        public String errMsg;
    }
}
