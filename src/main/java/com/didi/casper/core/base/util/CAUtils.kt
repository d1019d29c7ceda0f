/*
 * Null check helper: isNull is true only for a null argument.
 */
package com.didi.casper.core.base.util

object CAUtils {

    fun isNull(obj: Any?): Boolean = obj == null
}
