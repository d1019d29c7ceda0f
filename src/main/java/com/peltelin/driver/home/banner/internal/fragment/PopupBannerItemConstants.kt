/*
 * Module-internal key name used for a banner item's data.
 */
package com.peltelin.driver.home.banner.internal.fragment

internal const val KEY_DATA = "key_data"
