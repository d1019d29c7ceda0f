/*
 * A mutable holder whose public fields are set directly by whoever builds the result. toString
 * prints every field except attachInfo, so that value is left out of the text.
 */
package com.didi.sdk.audiorecorder.model;

/**
 * 一段录音的结果：文件、大小、时长及上传信息
 */
public class RecordResult {
    public String traceId;
    public long eventTime;
    public long alivePeriod;
    public long totalSize;
    public String fileKey;
    public String uploadUrl;
    public String attachInfo;

    @Override
    public String toString() {
        return "RecordResult{traceId='" + traceId + "', eventTime=" + eventTime + ", alivePeriod=" + alivePeriod
                + ", totalSize=" + totalSize + ", fileKey='" + fileKey + "', uploadUrl='" + uploadUrl + "'}";
    }
}
