/*
 * Checked exception with only a message; AddressManager.startAddress declares it.
 */
package com.sdk.address.address;

/**
 * 地址 SDK 参数错误
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
