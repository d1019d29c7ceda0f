/*
 * Adds no members of its own; the private constructor makes INSTANCE the only object, and
 * @JvmStatic makes it static to Java callers.
 */
package com.didi.onehybrid.business.defaultimpl

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

/**
 * 说明：默认的应用运行信息Delegate
 */
class DefaultAppRuntimeInfoDelegate
private constructor()
    : AppRuntimeInfoDelegate {

    companion object {

        // 外部统一使用的实例
        @JvmStatic
        val INSTANCE = DefaultAppRuntimeInfoDelegate()
    }
}
