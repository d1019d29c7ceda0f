/*
 * Callbacks for one fetch: begin, then either success with its bytes or failure.
 */
package com.didi.map.core.download;

public interface DownloadListener {
    void onDownloadBegin(String url);

    void onDownloadSuccess(String url, byte[] data);

    void onDownloadFailed(String url);
}
