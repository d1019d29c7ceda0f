/*
 * Declares what the recorder asks of its host: storage, encoding and limits, the identity values
 * sent with each upload, logging, and the uploader itself. AudioRecordManager looks this up
 * through the SPI ServiceLoader on every use, so the host's answers may change between calls.
 */
package com.didi.sdk.audiorecorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.net.Uploader;

/**
 * 录音模块向宿主取的配置与依赖（以 SPI 注册）
 */
public interface AudioRecordContext {
    boolean isDebug();

    Context getContext();

    String getRecordDirPath();

    int getSampleRate();

    int getBitRate();

    String getBizTag();

    long getMaxDuration();

    String getAudioFormat();

    int getTimeZoneOffset();

    String getToken();

    String getAppVersion();

    String getUserId();

    String getCityId();

    String getOrderId();

    String getExtraInfo();

    boolean isRecordEnabled();

    Logger getLogger();

    int getSourceType();

    String getRecordScene();

    boolean isAutoUpload();

    String getFileSuffix();

    Uploader getUploader();

    interface Logger {
        void log(String message);

        void log(String message, Throwable t);
    }
}
