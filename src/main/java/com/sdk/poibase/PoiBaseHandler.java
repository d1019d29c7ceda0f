package com.sdk.poibase;

/**
 * 接入方对 poi 结果的处理器，按会话保存在 AddressSessionStore
 */
public interface PoiBaseHandler {
}
