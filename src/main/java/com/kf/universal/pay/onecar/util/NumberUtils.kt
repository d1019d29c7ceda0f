/*
 * Converts dp and sp values to pixels with the system display metrics, and turns a decimal digit
 * string into one where every digit is shifted down by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/**
 * Read once on first access and then cached; uses system-wide metrics, not an activity's
 * configuration.
 */
val density: Float by lazy { Resources.getSystem().displayMetrics.density }
val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

fun <T : Number> T.dpToPx(): Int = dpToPxFloat().toInt()

inline fun <reified T : Number> T.spToPx(): Int = (this.toFloat() * scale + 0.5f).toInt()

/**
 * The added 0.5 makes dpToPx's truncation round to nearest, so 10 at density 2.75 gives 28.
 */
fun <T : Number> T.dpToPxFloat(): Float = if (this != 0) {
    this.toFloat() * density + 0.5f
} else {
    0f
}

/**
 * Example: "12.30" becomes "01.29"; groups after a second dot are ignored, and a blank or
 * non-digit-leading integer part throws.
 */
fun getInitScrollNumStr(numStr: String) : String {
    val list = numStr.split(".")
    val firstStr = getInitNumGroupStr(list[0])
    if (firstStr.isBlank()) throw NumberFormatException()

    val secondStr = if (list.size > 1) getInitNumGroupStr(list[1]) else ""

    return if (secondStr.isNotBlank()) "$firstStr.$secondStr" else firstStr
}

// Maps each digit d to (d + 9) % 10; stops at the first non-digit character.
private fun getInitNumGroupStr(groupStr: String?) : String {
    if (groupStr.isNullOrBlank()) return ""

    var result = ""
    try {
        groupStr.forEach { result += (it.toString().toInt() + 9) % 10 }
    } catch (e: NumberFormatException) { }

    return result
}
