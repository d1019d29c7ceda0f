/*
 * Supplies default upgrade settings: the host is an empty string and there is no custom loading
 * dialog factory, so callers must handle a null factory.
 */
package com.didi.sdk.business.api.upgrade;

/**
 * 升级配置的默认实现，接入方按需覆盖
 */
public class SimpleUpgradeConfigAdapter {

    public String getHost() {
        return "";
    }

    public ILoadingDialogFactory getCustomLoadingDialogFactory() {
        return null;
    }
}
