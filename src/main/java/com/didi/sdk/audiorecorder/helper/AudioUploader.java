/*
 * Declares the callback an upload reports to: success with the RecordResult, or failure with an
 * error number and cause.
 */
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

/**
 * 录音文件上传
 */
public interface AudioUploader {

    interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }
}
