package com.didi.sdk.business.api;

/**
 * 分享服务
 */
public interface ShareServiceProvider {

    /** The share service the protocol router provides. */
    interface Service extends ShareServiceProvider {
    }
}
