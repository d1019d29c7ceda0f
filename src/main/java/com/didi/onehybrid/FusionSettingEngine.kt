package com.didi.onehybrid

/**
 * 容器设置：业务方提供的配置
 */
class FusionSettingEngine(private val businessConfig: BusinessAgent) {

    fun getBusinessConfig(): BusinessAgent = businessConfig
}
