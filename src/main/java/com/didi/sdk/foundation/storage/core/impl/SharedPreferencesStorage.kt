/*
 * Reads go straight to the SharedPreferences. Every put and remove is recorded on one shared
 * editor and takes effect only on apply, or on commit, which runs a CommitTask over that editor on
 * a worker thread. Until then, the getters don't see those writes. The primary constructor accepts
 * any SharedPreferences implementation.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * A key-value storage over one SharedPreferences file.
 */
open class SharedPreferencesStorage(
    private val name: String,
    private val preferences: SharedPreferences,
    private val systemLog: Boolean
) : KVStorageServiceProvider.KVStorage {

    /**
     * Opens the platform preferences file named name, in the deprecated multi-process mode when
     * asked, else private to the app.
     */
    @Suppress("DEPRECATION")
    constructor(name: String, context: Context, multiProcess: Boolean, systemLog: Boolean) : this(
        name,
        context.getSharedPreferences(name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE),
        systemLog
    )

    /**
     * Created on the first write and reused afterwards, so puts from separate calls accumulate
     * until the next apply or commit.
     */
    private val editor: SharedPreferences.Editor by lazy { preferences.edit() }

    override fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun putString(key: String, value: String?) = apply { editor.putString(key, value) }

    override fun putInt(key: String, value: Int) = apply { editor.putInt(key, value) }

    override fun putLong(key: String, value: Long) = apply { editor.putLong(key, value) }

    override fun putBoolean(key: String, value: Boolean) = apply { editor.putBoolean(key, value) }

    override fun remove(key: String) = apply { editor.remove(key) }

    override fun apply() {
        editor.apply()
    }

    override fun commit(callback: KVStorageServiceProvider.Storage.Callback?) {
        val task = CommitTask(editor, callback)
        ThreadUtils.runOnWorker { task() }
    }
}
