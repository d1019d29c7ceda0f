package com.didi.nav.sdk.driver.upload;

/**
 * 长连上传数据封装类
 */
public class UploadPacket {
    /**
     * 请求类型
     */
    public int type;

    /**
     * 数据 -- 对应persistent_conn.proto中的PersistentConnMsg
     */
    public byte[] data;
}
