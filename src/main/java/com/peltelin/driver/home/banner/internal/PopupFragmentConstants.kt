/*
 * File-private tag name for the popup fragment, unusable outside this file.
 */
package com.peltelin.driver.home.banner.internal

private const val TAG_FRAGMENT = "PopupFragment"
