package com.didi.casper.core.loader.protocol

/**
 * JS 磁盘缓存
 */
interface CALoaderDiskCacheProtocol
