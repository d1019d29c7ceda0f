/*
 * Receives each activity-state change with the tracked array and background flag.
 */
package com.lorretro.libdynamic.utils

import android.util.SparseArray

interface OnBackgroundObserver {
    fun onActivityChanged(stack: SparseArray<String>, background: Boolean)
}
