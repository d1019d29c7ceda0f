package com.didi.casper.core.base.protocol

/**
 * CACasperManager 的业务代理，透传给渲染引擎
 */
interface CACasperManagerDelegate
