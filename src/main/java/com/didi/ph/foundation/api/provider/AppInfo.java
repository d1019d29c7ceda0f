package com.didi.ph.foundation.api.provider;

/**
 * 应用信息提供
 */
public interface AppInfo {
    /**
     * 获取版本号
     *
     * @return 版本号
     */
    int getVersionCode();

    /**
     * 获取打包类型
     *
     * @return 打包类型
     */
    String getBuildType();

    /**
     * 获取安装时间
     *
     * @return 安装时间毫秒数
     */
    long getInstallTime();
}
