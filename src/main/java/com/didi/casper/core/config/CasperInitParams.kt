/*
 * Inputs to CasperSdk.initialize: the application context and the settings to apply.
 */
package com.didi.casper.core.config

import android.content.Context

data class CasperInitParams(
    val application: Context,
    val config: CasperSettings
)
