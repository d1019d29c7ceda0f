package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * A key-value storage in the MMKV file [name] (shared by the app's processes).
 */
class MmkvStorage(name: String, context: Context, systemLog: Boolean) :
    SharedPreferencesStorage(name, MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE), systemLog)
