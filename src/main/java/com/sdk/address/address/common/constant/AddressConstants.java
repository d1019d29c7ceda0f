package com.sdk.address.address.common.constant;

/**
 * address constants
 */
public class AddressConstants {

    /**
     * default value
     */
    public static final int DEFAULT_VALUE = 0;
}
