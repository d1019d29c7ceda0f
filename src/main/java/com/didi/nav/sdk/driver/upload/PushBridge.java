package com.didi.nav.sdk.driver.upload;

/** The long connection the driver status goes over when it is connected. */
public interface PushBridge {
    boolean isPushConnected();

    void send(UploadRequest request);
}
