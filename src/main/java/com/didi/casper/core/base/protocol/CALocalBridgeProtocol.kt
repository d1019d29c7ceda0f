package com.didi.casper.core.base.protocol

/**
 * 卡片与本地业务的桥，透传给渲染引擎
 */
interface CALocalBridgeProtocol
