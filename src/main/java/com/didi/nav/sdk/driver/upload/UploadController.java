package com.didi.nav.sdk.driver.upload;

/**
 * 上传控制类接口
 */
public interface UploadController {

    /**
     * 设置参数获取类
     *
     * @param paramGetter 参数获取类
     */
    void setParamGetter(ParamGetter paramGetter);

    /**
     * 设置长连接类
     *
     * @param longConn 长连接类
     */
    void setLongConnection(LongConnection longConn);

    /**
     * 是否已在工作
     *
     * @return true-已在工作 false-未在工作
     */
    boolean isRunning();

    /**
     * 开始工作
     */
    void start();

    /**
     * 停止工作
     */
    void stop();
}
