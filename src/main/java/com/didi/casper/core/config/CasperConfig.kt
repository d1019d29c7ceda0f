package com.didi.casper.core.config

/**
 * 当前生效的 Casper 设置（初始化时写入）
 */
object CasperConfig {

    var config: CasperSettings = CasperSettings(url = "")
}
