package com.didi.sdk.business.api

import android.app.Application

/**
 * How the key-value stores are kept: [storageType] 1 = SharedPreferences, 2 = MMKV.
 */
class KVStorageConfig(
    val app: Application,
    val isNorthMode: Boolean,
    val storageType: Int,
    val isMultiProcess: Boolean
)
