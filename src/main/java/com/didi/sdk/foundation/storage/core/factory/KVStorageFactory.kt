/*
 * Builds key-value storage instances backed by either MMKV or SharedPreferences, chosen by the
 * storageType in a process-wide config. The companion holds that config and an mInit flag. Each
 * create call first runs ensureInitConfig, which builds a default config from app services when
 * init was never called. init runs MMKV.initialize once, so the first config wins and later calls
 * are ignored.
 */
package com.didi.sdk.foundation.storage.core.factory

import android.os.Build
import android.util.Log
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageServiceProvider.KVStorage
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.didi.sdk.foundation.storage.log.Logger
import com.tencent.mmkv.MMKV

class KVStorageFactory : KVStorageFactoryI {
    companion object {
        private const val TAG = "KVStorageFactory"

        /**
         * Volatile so the unlocked read in ensureInitConfig sees the write made inside the
         * synchronized init.
         */
        @Volatile
        private var mInit = false

        lateinit var config: KVStorageConfig

        private fun ensureInitConfig() {
            // This check is not locked, so two threads may both reach init; init's own check under
            // the lock drops the second call.
            if (!mInit) {
                init(constructDefaultConfig())
            }
        }

        @JvmStatic
        @Synchronized
        fun init(config: KVStorageConfig) {
            if (!mInit) {
                Log.d(TAG, "KVStorageFactory init")
                this.config = config
                val result = MMKV.initialize(config.app.applicationContext)
                // Set only after MMKV.initialize returns, so if it throws, mInit stays false and a
                // later call retries.
                mInit = true
                Log.d(TAG, "KVStorageFactory mmkv init: $result")
            }
        }

        @JvmStatic
        fun constructDefaultConfig(): KVStorageConfig {
            val context = ContextProviderService.getInstance().app
            val isNorthMode = AppInfoService.getInstance().isNorthMode()
            // Android 10 and 11 fall back to SharedPreferences (1), others use MMKV (2)
            val storageType = if (Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 30) {
                1
            } else {
                2
            }
            val isMultiProcess = true
            return KVStorageConfig(context, isNorthMode, storageType, isMultiProcess)
        }
    }

    override fun create(name: String): KVStorage {
        // Delegates with systemLog false.
        return create(name, false)
    }

    override fun create(name: String, systemLog: Boolean): KVStorage {
        ensureInitConfig()
        // Any storageType other than 2, including the default's 1, yields
        // SharedPreferencesStorage.
        return if (config.storageType == 2) {
            MmkvStorage(name, config.app.applicationContext, systemLog).also {
                Logger.logger.log(TAG, "create MmkvStorage: $name", systemLog)
            }
        } else {
            SharedPreferencesStorage(name, config.app.applicationContext, config.isMultiProcess, systemLog).also {
                Logger.logger.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            }
        }
    }
}
