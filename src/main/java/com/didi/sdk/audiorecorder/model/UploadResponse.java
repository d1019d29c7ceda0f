/*
 * Holds an upload reply: error number, message, and whether to retry.
 */
package com.didi.sdk.audiorecorder.model;

/**
 * 上传接口的应答
 */
public class UploadResponse {
    public int errno;
    public String errmsg;
    public boolean retry;
}
