/*
 * Returns default when the Apollo toggle named by namespace is not allowed. Otherwise it returns
 * the experiment's getParam for key, given the same default.
 */
package com.didi.casper.core.base.protocol

import com.didichuxing.apollo.sdk.Apollo

/**
 * SDK 远程配置：命名空间为 Apollo 开关名，配置项为其实验参数
 */
object CASdkConfig {

    @JvmStatic
    fun <T> getConfig(namespace: String, key: String, default: T): T {
        val toggle = Apollo.getToggle(namespace)
        if (!toggle.allow()) return default
        return toggle.getExperiment().getParam(key, default)
    }
}
