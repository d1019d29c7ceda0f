/* Stand-in for the download engine SDK (DownloadListener), written from its callers. */
package com.didichuxing.download.engine.task;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    void onFailed(Throwable t, int code);

    void onSuccess(File file);
}
