package com.didi.sdk.business.api;

/**
 * 提供给 SDK 的账号
 */
public interface IAccount {

    /** 账号的观察者 */
    interface Observer {
    }
}
