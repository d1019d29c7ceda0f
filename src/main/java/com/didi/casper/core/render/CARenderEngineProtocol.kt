package com.didi.casper.core.render

/**
 * 版式渲染引擎
 */
interface CARenderEngineProtocol
