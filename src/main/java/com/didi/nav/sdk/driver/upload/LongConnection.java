package com.didi.nav.sdk.driver.upload;

/**
 * 长连接接口
 */
public interface LongConnection {

    /**
     * 上传
     *
     * @param packet 上传内容数据封装bean
     */
    void send(UploadPacket packet);

    /**
     * 长连是否已建立成功
     *
     * @return true-建立成功 false-建立失败
     */
    boolean isConnected();
}
