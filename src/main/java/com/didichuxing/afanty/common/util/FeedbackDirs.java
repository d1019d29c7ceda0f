/*
 * Creates and remembers a feedback subdirectory inside the app's cache directory. init must run
 * before getFeedbackDir, which returns null until then.
 */
package com.didichuxing.afanty.common.util;

import android.content.Context;

import java.io.File;

public class FeedbackDirs {

    private static File feedbackDir;

    /**
     * A null context returns early and leaves any earlier directory in place.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback"); // ${cacheDir}/feedback
        ensureDir(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
