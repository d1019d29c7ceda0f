package com.didi.onehybrid.api.delegate

/**
 * App 运行时信息，默认实现见 DefaultAppRuntimeInfoDelegate
 */
interface AppRuntimeInfoDelegate
