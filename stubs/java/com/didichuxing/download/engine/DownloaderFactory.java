/* Stand-in for the download engine SDK (DownloaderFactory), written from its callers. */
package com.didichuxing.download.engine;

import android.content.Context;

import com.didichuxing.download.engine.task.FileManager;

public class DownloaderFactory {
    private final Context context;

    public DownloaderFactory(Context context) {
        this.context = context;
    }

    public Downloader create() {
        FileManager.getInstance().init(context);
        return new Downloader();
    }
}
