/*
 * Holds a shared string tag constant for the address feature.
 */
package com.sdk.address;

public class AddressTags {
    public static final String TAG_ADDRESS = "TAG_ADDRESS";
}
