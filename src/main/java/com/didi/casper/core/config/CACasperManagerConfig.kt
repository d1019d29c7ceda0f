package com.didi.casper.core.config

/**
 * CACasperManager 配置
 *
 * @param timeout 卡片请求超时（毫秒）
 */
class CACasperManagerConfig(
    val timeout: Long = 5000L
)
