package com.didi.nav.sdk.driver.upload;

/** One upload over the long connection: message type and payload. */
public class UploadRequest {
    /** Message type of a driver status report on the long connection. */
    public static final int MSG_TYPE_DRIVER_STATUS = 31;

    public final int msgType;
    public final byte[] payload;

    public UploadRequest(int msgType, byte[] payload) {
        this.msgType = msgType;
        this.payload = payload;
    }
}
