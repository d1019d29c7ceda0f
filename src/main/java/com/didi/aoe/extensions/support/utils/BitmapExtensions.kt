/*
 * Reports a bitmap's allocated byte size: allocationByteCount from KitKat onward, byteCount on
 * older versions.
 */
package com.didi.aoe.extensions.support.utils

import android.graphics.Bitmap
import android.os.Build

/**
 * file : BitmapExtensions.kt
 */
fun Bitmap.getCompatAllocationByteCount(): Int {
    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
        return allocationByteCount
    }
    return byteCount
}
