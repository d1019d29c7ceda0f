/* Stand-in for the download engine SDK (DownloadTask): One file to download: its url, expected md5 (also its name in the store), how often to report progress. */
package com.didichuxing.download.engine.task;

public class DownloadTask {
    final String url;
    final String md5;
    final int progressStep;
    final DownloadListener listener;

    private DownloadTask(Builder builder) {
        this.url = builder.url;
        this.md5 = builder.md5;
        this.progressStep = builder.progressStep;
        this.listener = builder.listener;
    }

    public String getUrl() {
        return url;
    }

    /** The name the file is stored under: its md5, else the last segment of the url. */
    public String getKey() {
        if (md5 != null && !md5.isEmpty()) {
            return md5;
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Number of progress reports over the whole download (100 = every percent). */
    public int getProgressStep() {
        return progressStep;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public static class Builder {
        private String url;
        private String md5;
        private int progressStep = 100;
        private DownloadListener listener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder progressStep(int progressStep) {
            this.progressStep = progressStep;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
