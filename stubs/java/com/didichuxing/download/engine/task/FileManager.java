/* Stand-in for the download engine SDK (FileManager): The download store: a directory of the app holding each downloaded file under its task key. */
package com.didichuxing.download.engine.task;

import android.content.Context;

import java.io.File;

public class FileManager {
    private static final FileManager INSTANCE = new FileManager();
    private File dir;

    private FileManager() {
    }

    public static FileManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
            dir.mkdirs();
        }
    }

    /** Where the file of {@code key} is written. */
    public File newFile(String key) {
        return new File(dir, key);
    }

    /** The downloaded file stored under {@code key}, or null if there is none. */
    public File getFile(String key) {
        if (dir == null || key == null || key.isEmpty()) {
            return null;
        }
        File file = new File(dir, key);
        return file.isFile() ? file : null;
    }
}
