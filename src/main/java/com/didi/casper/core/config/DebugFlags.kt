/*
 * Debug flag stored in shared preferences and false when unset; every get or set goes to storage.
 */
package com.didi.casper.core.config

import com.didi.casper.core.util.SharedPrefsUtil

/**
 * 是否显示 View 标记
 */
var showViewTag: Boolean
    get() = SharedPrefsUtil.instance
        .getBoolean("ca_debug_show_view_tag", false)
    set(value) {
        SharedPrefsUtil.instance
            .putBoolean("ca_debug_show_view_tag", value)
    }
