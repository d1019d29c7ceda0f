/*
 * Receives the current activity stack and whether it holds no activities.
 */
package com.lorretro.libdynamic.activity

import android.util.SparseArray

interface OnActivityChangedListener {
    fun onActivityChanged(stack: SparseArray<String>, isEmpty: Boolean)
}
