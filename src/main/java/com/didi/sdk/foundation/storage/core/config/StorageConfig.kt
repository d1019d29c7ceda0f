package com.didi.sdk.foundation.storage.core.config

/**
 * Storage settings.
 */
class StorageConfig {

    /** Whether the storage writes its system log. */
    class Debug private constructor() {
        var isEnabled: Boolean = false

        companion object {
            private val INSTANCE = Debug()

            @JvmStatic
            fun getInstance(): Debug = INSTANCE
        }
    }
}
