/* Stand-in for the cross-platform engine analytics (Omega indicators): one indicator and its common names. */
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String category;
    public String name;
    public boolean isSuccess;
    public String errorCode;
    public long timeCost;

    public static class CommonIndicator {
        public static final String UPDATE_CONFIG = "update_config";
        public static final String DOWNLOAD_BUNDLE = "download_bundle";
        public static final String UNZIP_BUNDLE = "unzip_bundle";
    }
}
