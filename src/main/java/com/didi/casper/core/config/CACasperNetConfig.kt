package com.didi.casper.core.config

import com.didi.casper.core.base.protocol.CASdkConfig

/**
 * Casper 网络配置
 *
 */
class CACasperNetConfig(

    // 预览间隔（毫秒），默认读取 SDK 配置，缺省 30 秒
    val previewInterval: Long = CASdkConfig.getConfig(
        "casper_sdk_config",
        "net_preview_interval",
        30
    ) * 1000L,

    // Casper 域名，需要注意是否 https
    val casperHost: String = "https://ct.example",

    // Casper 网关 Agent Feeds 接口
    val agentFeedsPath: String = "/agent/v3/feeds",

    // Casper 网关 Agent Card 接口
    val agentCardPath: String = "/agent/card",

    // Casper 网关 Agent Preview 接口
    val agentPreviewPath: String = "/agent/v3/preview",

    // Casper 网关 Agent Feeds V2 接口
    val agentFeedsV2Path: String = "/resapi/activity/xpget",

    // Casper 网关 Agent Feeds V2 域名
    val agentFeedsV2Host: String = "https://res.example"

)
