package com.didi.sdk.business.api;

/**
 * IM 服务的类型
 */
public interface IMServiceProvider {

    interface IMOrderInfo {
    }
}
