/*
 * A null-safe emptiness check that Java can call as a static method.
 */
package com.peltelin.driver.util

class TextUtil {
    companion object {
        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()
    }
}
