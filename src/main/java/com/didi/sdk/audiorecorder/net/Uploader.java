/*
 * Uploads parameters to a URI and reports back through Callback, with either onFailure or
 * onResponse carrying the UploadResponse.
 */
package com.didi.sdk.audiorecorder.net;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

/**
 * 录音文件的上传通道
 */
public interface Uploader {
    void upload(String uri, Map<String, Object> parameters, Callback callback);

    interface Callback {
        void onFailure();

        void onResponse(UploadResponse response);
    }
}
