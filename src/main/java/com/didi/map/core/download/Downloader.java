/*
 * Each call reads the current requester and listener and runs a GET or POST synchronously. It
 * reports begin, then success or failure, to the listener when one is set.
 */
package com.didi.map.core.download;

/** Downloads through its requester on the calling thread and tells the listener how it went; released, it does nothing. */
public class Downloader {
    private DataRequester dataRequester;
    private DownloadListener downloadListener;

    public void setDataRequester(DataRequester dataRequester) {
        this.dataRequester = dataRequester;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void download(String url) {
        fetch(url, null);
    }

    public void post(String url, byte[] body) {
        fetch(url, body);
    }

    public void release() {
        dataRequester = null;
        downloadListener = null;
    }

    private void fetch(String url, byte[] body) {
        // Local copies keep one fetch consistent if release or a setter runs on another thread
        // meanwhile.
        DataRequester requester = dataRequester;
        DownloadListener listener = downloadListener;
        if (requester == null) {
            return;
        }
        if (listener != null) {
            listener.onDownloadBegin(url);
        }
        // Only a null body selects GET; an empty array still posts.
        byte[] data = body == null ? requester.requestGet(url) : requester.requestPost(url, body);
        // Null data counts as a failure.
        if (listener != null) {
            if (data != null) {
                listener.onDownloadSuccess(url, data);
            } else {
                listener.onDownloadFailed(url);
            }
        }
    }
}
