package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

/**
 * JvmOverloads lets Java callers omit the trailing defaults; each call without extensions gets its
 * own empty map.
 */
class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {
    // New config with the same values; the extensions map is shared, not copied
    fun build(): CasperConfig = CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)

    // The config handed to the Casper initialization
    val initConfig: CasperConfig
        get() = build()

    fun url(): String = casperHost
}
