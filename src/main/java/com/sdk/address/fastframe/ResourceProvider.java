/*
 * Abstracts looking up a string by resource id for code that receives it.
 */
package com.sdk.address.fastframe;

public interface ResourceProvider {
    String getString(int resId);
}
