/*
 * Lazily created singleton over the "casper_sdk_prefs" SharedPreferences, used for boolean
 * switches. The prefs are fetched on each access, so before the application context is set, reads
 * return the default and writes are dropped; writes go through apply.
 */
package com.didi.casper.core.util

import android.content.Context
import android.content.SharedPreferences
import com.didi.casper.core.base.util.CasperUtils

/**
 * Casper 本地开关存储
 */
class SharedPrefsUtil private constructor() {

    private val prefs: SharedPreferences?
        get() = CasperUtils.applicationContext?.getSharedPreferences("casper_sdk_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs?.getBoolean(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        val instance: SharedPrefsUtil by lazy { SharedPrefsUtil() }
    }
}
