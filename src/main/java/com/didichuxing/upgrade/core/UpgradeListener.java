package com.didichuxing.upgrade.core;

import com.didichuxing.upgrade.bean.UpgradeInfo;

import java.io.File;

/**
 * UpgradeDownloader delivers these callbacks on the main thread. It never calls onUpdate or
 * onRetry.
 */
public interface UpgradeListener {

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 收到更新通知
     *
     * @param needUpdate 是否需要更新
     * @param upgradeInfo 更新结果
     */
    void onUpdate(boolean needUpdate, UpgradeInfo upgradeInfo);

    void onRetry(int retryTimes);

    /**
     * code comes from the download engine. error is empty when no throwable was given.
     */
    void onFailure(int code, String error);

    /**
     * 下载过程中的进度
     */
    void onProgress(int progress);

    /**
     * 下载完成
     */
    void onFinish();

    /**
     * 下载完成 && 校验成功
     */
    void onSuccess(File file);

    /**
     * 文件校验开始
     */
    void onVerifyStart();

    /**
     * 文件校验失败
     */
    void onVerifyFailed(int type);
}
