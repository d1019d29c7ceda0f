/*
 * A mutable settings record whose public fields are stored as JSON by MapSettingStore.
 * updateVersion sets the config version and the upload flag together.
 */
package com.didi.map.setting.sdk.business.data;

public class MapSettingData {
    public long confVersion;
    public boolean isUploadSuccess;
    public String naviType;
    public boolean autoNav;
    public boolean tripAutoNav;
    public boolean traffic;
    public boolean dstGuideLine;
    public boolean broadCast;
    public boolean lightColumn;
    public boolean mjoNavi;
    public boolean voiceAssist;
    public int nightMode;
    public int viewModel;

    public void updateVersion(long confVersion, boolean isUploadSuccess) {
        this.confVersion = confVersion;
        this.isUploadSuccess = isUploadSuccess;
    }
}
